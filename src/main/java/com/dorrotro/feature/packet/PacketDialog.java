/*
 * Builds and runs a red-packet popup dialog. The nested builders make it through create(), which
 * sets a layout and then calls initViews to bind views, fill texts from the builder's fields and
 * wire clicks. show() and dismiss() wrap the parent calls with a 300 ms centred scale-and-fade on
 * the content view, and the real dismissal runs only after the shrink finishes. In the openable
 * packet, tapping the open icon dims it, then starts a frame animation, and 500 ms later passes
 * the dialog to the builder's ActionListener. That listener can call openPacket(...) to stop the
 * frames and reveal the opened layout with the amount.
 */
package com.dorrotro.feature.packet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.lib.ui.widget.dialog.UIDialog;
import com.dorrotro.lib.utils.SizeUtils;
import com.dorrotro.lib.utils.StringUtils;

/**
 * 红包弹窗
 */
public class PacketDialog extends UIDialog {
    private Button btnAction;
    private TextView tvOpenTitle, tvAmount;
    private ImageView ivCoin, ivOpen;
    private View btnClose;
    private ConstraintLayout packetLayout, openLayout;
    private View contentView;
    /**
     * Set true when the dismiss animation starts and false when it ends, so extra dismiss() calls
     * during the shrink return early.
     */
    private boolean isAnimating = false;
    /**
     * Length in milliseconds of both the show and the dismiss animation.
     */
    private static final int mAnimationDuration = 300;

    public PacketDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is made non-cancelable, so the back key and outside touches do not close it;
        // it closes through dismiss().
        init();
    }

    // === 显示Dialog并执行动画 ===
    private void animateShow() {
        // contentView is set only by initContentView(), which the builders call in initViews;
        // without it the dialog appears with no animation.
        if (contentView == null) return;
        // 缩放动画（从中心出现）
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        // 透明度动画
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        // 组合动画
        AnimationSet animationSet = new AnimationSet(true);
        // Scale from 0 to 1 around the view's centre (pivot at half its own width and height) runs
        // together with a fade-in, and the set created with true shares one decelerating
        // interpolator.
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(mAnimationDuration);
        animationSet.setFillAfter(true); // 动画结束后保持状态
        // 启动动画
        contentView.startAnimation(animationSet);
    }

    // === 关闭Dialog并执行动画 ===
    private void animateDismiss() {
        // With no content view there is nothing to animate, so the parent dismiss runs at once.
        if (contentView == null) {
            super.dismiss();
            return;
        }
        // 缩放动画（缩小到中心点）
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1f, 0f, 1f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );

        // 透明度动画
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);

        // 组合动画
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(mAnimationDuration);
        // Fill-after holds the view at scale 0 and alpha 0 until the posted dismiss runs, so it
        // does not flash back to full size in between.
        animationSet.setFillAfter(true);

        // 设置动画监听器
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isAnimating = false;
                // 动画结束后真正关闭Dialog
                contentView.post(() -> {
                    try {
                        // Calling the parent's dismiss directly skips this class's override, which
                        // would otherwise start another shrink.
                        PacketDialog.super.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // 启动关闭动画
        contentView.startAnimation(animationSet);
    }

    // === 重写Dialog的显示方法 ===
    @Override
    public void show() {
        // The parent show puts the window up first, so the content view is attached when its
        // animation starts.
        super.show();
        animateShow(); // 显示时执行动画
    }

    // === 重写Dialog的关闭方法 ===
    @Override
    public void dismiss() {
        // Reads the flag maintained by the dismiss animation listener.
        if (isAnimating) {
            // 如果正在动画中，禁止重复触发
            return;
        }
        animateDismiss(); // 关闭时执行动画
    }

    private void init() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    protected void initContentView() {
        // Both builders' layouts use fl_content as the container that the show and dismiss
        // animations move.
        contentView = findViewById(R.id.fl_content);
    }

    /**
     * Called only by CanOpenPacketBuilder; openPacket() and stopOpen() use the views bound here,
     * so they rely on this having run.
     */
    protected void initOpenLayout() {
        packetLayout = findViewById(R.id.cl_packet);
        openLayout = findViewById(R.id.cl_open);
        ivCoin = findViewById(R.id.iv_coin);
        tvOpenTitle = findViewById(R.id.tv_open_title);
        tvAmount = findViewById(R.id.tv_amount);
        btnAction = findViewById(R.id.btn_action);
        ivOpen = findViewById(R.id.iv_open);
        btnClose = findViewById(R.id.iv_close);

        // In the opened state the action button closes the dialog through the animated dismiss.
        btnAction.setOnClickListener(button -> dismiss());
    }

    public void openPacket(String title, long amount) {
        // The amount is divided by 1000 and printed with two decimals in the default locale; for
        // example 12500 becomes "12.50".
        String amountText = String.format("%.2f", amount / 1000f);
        openPacket(title, amountText);
    }

    public void openPacket(String title, String amount) {
        // A null or empty title keeps the text the layout already has.
        if (!StringUtils.isEmpty(title)) {
            tvOpenTitle.setText(title);
        }
        tvAmount.setText(amount);
        openPacket();
    }

    /**
     * Expects iv_open to hold the frame animation set when the tap animation ended. It swaps in
     * the static opened icon and shows the close button, which was hidden when the tap began.
     */
    public void stopOpen() {
        ((AnimationDrawable) ivOpen.getDrawable()).stop();
        ivOpen.setImageResource(R.drawable.icon_packet_open);
        btnClose.setVisibility(View.VISIBLE);
    }

    /**
     * Over 500 ms the title, amount and button fade from 0 to 1 while the coin rises from 100 dp
     * below its place. At value 0.25, for example, the offset is 75 dp in pixels.
     */
    public void openPacket() {
        stopOpen();
        final int translationY = SizeUtils.dp2px(100);
        final ValueAnimator animatorContent = ValueAnimator.ofFloat(0, 1.0f).setDuration(500);
        animatorContent.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            tvOpenTitle.setAlpha(value);
            tvAmount.setAlpha(value);
            btnAction.setAlpha(value);
            ivCoin.setTranslationY(translationY * (1 - value));
        });
        animatorContent.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Before the first frame, the start values are applied and the closed packet
                // layout is swapped for the opened one.
                tvOpenTitle.setAlpha(0f);
                tvAmount.setAlpha(0f);
                btnAction.setAlpha(0f);
                ivCoin.setTranslationY(translationY);
                packetLayout.setVisibility(View.GONE);
                openLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The final values are pinned when the animation ends.
                tvOpenTitle.setAlpha(1f);
                tvAmount.setAlpha(1f);
                btnAction.setAlpha(1f);
                ivCoin.setTranslationY(0);
            }
        });
        animatorContent.start();
    }

    /**
     * Builds the closed packet that the user taps to open; the type picks which pictures and
     * titles are shown.
     */
    public static class CanOpenPacketBuilder extends PacketDialogBuilder<CanOpenPacketBuilder> {
        private TextView tvTitle, tvSupplement, tvSurpriseTitle, tvExplain, tvNote;
        private ImageView ivCheers, ivOpen, ivUser, ivLover;
        private View btnClose;
        /**
         * Holds one of the PACKET_TYPE_ constants and is read by the switch in initViews.
         */
        private String type;

        public CanOpenPacketBuilder(Context context) {
            super(context);
        }

        public CanOpenPacketBuilder setType(String type) {
            this.type = type;
            return this;
        }

        public CanOpenPacketBuilder setType(int type) {
            // Numeric codes map 1 to confess, 2 to invitation and 3 to forum; any other number
            // falls back to confess.
            switch (type) {
                case 1:
                    this.type = PACKET_TYPE_CONFESS;
                    break;
                case 2:
                    this.type = PACKET_TYPE_INVITATION;
                    break;
                case 3:
                    this.type = PACKET_TYPE_FORUM;
                    break;
                default:
                    this.type = PACKET_TYPE_CONFESS;
            }
            return this;
        }

        @Override
        public int getContentLayoutRes() {
            return R.layout.dialog_packet;
        }

        @Override
        protected void initViews(PacketDialog dialog) {
            // The content view is bound first so the show animation can run; initOpenLayout binds
            // iv_open and iv_close again into the dialog's own fields.
            dialog.initContentView();
            btnClose = dialog.findViewById(R.id.iv_close);
            tvTitle = dialog.findViewById(R.id.tv_title);
            tvSupplement = dialog.findViewById(R.id.tv_supplement);
            tvSurpriseTitle = dialog.findViewById(R.id.tv_surprise_title);
            tvExplain = dialog.findViewById(R.id.tv_explain);
            tvNote = dialog.findViewById(R.id.tv_note);
            ivCheers = dialog.findViewById(R.id.iv_cheers);
            ivOpen = dialog.findViewById(R.id.iv_open);
            ivUser = dialog.findViewById(R.id.iv_user_avatar);
            ivLover = dialog.findViewById(R.id.iv_lover_avatar);

            dialog.initOpenLayout();

            // One title fills both the plain title and the surprise title.
            if (!StringUtils.isEmpty(title)) {
                tvTitle.setText(title);
                tvSurpriseTitle.setText(title);
            }
            // A missing supplement keeps its space as INVISIBLE, while a missing note below is
            // removed with GONE.
            if (!StringUtils.isEmpty(supplement)) {
                tvSupplement.setText(supplement);
            } else {
                tvSupplement.setVisibility(View.INVISIBLE);
            }
            if (!StringUtils.isEmpty(explain)) {
                tvExplain.setText(explain);
            }
            if (!StringUtils.isEmpty(note)) {
                tvNote.setText(note);
            } else {
                tvNote.setVisibility(View.GONE);
            }

            // Invitation hides both avatars and shows the cheers image. Forum does the same, but
            // also swaps the plain title for the surprise title and changes the cheers image.
            // Confess and any other value load the user and lover avatars with rounded corners.
            switch (type) {
                case PACKET_TYPE_INVITATION:
                    ivUser.setVisibility(View.GONE);
                    ivLover.setVisibility(View.GONE);
                    ivCheers.setVisibility(View.VISIBLE);
                    break;
                case PACKET_TYPE_FORUM:
                    ivUser.setVisibility(View.GONE);
                    ivLover.setVisibility(View.GONE);
                    tvTitle.setVisibility(View.INVISIBLE);
                    ivCheers.setVisibility(View.VISIBLE);
                    tvSurpriseTitle.setVisibility(View.VISIBLE);
                    ivCheers.setImageResource(R.drawable.icon_packet_surprise);
                    break;
                case PACKET_TYPE_CONFESS:
                default:
                    GlideApp.with(ivUser.getContext())
                            .load(new GlideUriBuilder(ImageTools.getAvatarFormatUrl()).build())
                            .defaultOptions(ImageTools.getAvatarFormatUrl())
                            .roundedCrop(SizeUtils.dp2px(50), SizeUtils.dp2px(2))
                            .into(ivUser);
                    GlideApp.with(ivLover.getContext())
                            .load(new GlideUriBuilder(ImageTools.getLoverAvatarFormatUrl()).build())
                            .defaultOptions(ImageTools.getLoverAvatarFormatUrl())
                            .roundedCrop(SizeUtils.dp2px(50), SizeUtils.dp2px(2))
                            .into(ivLover);
                    break;
            }

            // A 120 ms dim from alpha 1 to 0.5 is the tap feedback. At its end the icon becomes
            // the frame animation at full alpha, and 500 ms later the listener receives the
            // dialog.
            ObjectAnimator animator = ObjectAnimator.ofFloat(ivOpen, "alpha", 1f, 0.5f).setDuration(120);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    ivOpen.setImageResource(R.drawable.anim_packet_open);
                    ivOpen.setAlpha(1f);
                    ((AnimationDrawable) ivOpen.getDrawable()).start();
                    ivOpen.postDelayed(() -> {
                        if (listener != null) {
                            listener.onAction(mDialog);
                        }
                    }, 500);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // The close button stays hidden while the packet opens, and stopOpen() shows
                    // it again.
                    btnClose.setVisibility(View.GONE);
                }
            });

            btnClose.setOnClickListener(btn -> mDialog.dismiss());
            ivOpen.setOnClickListener(opt -> {
                // Taps are ignored while the dim runs or while the icon already holds the frame
                // animation, so one opening triggers the listener once; after stopOpen the icon is
                // static again.
                if (!animator.isRunning() && !(ivOpen.getDrawable() instanceof AnimationDrawable)) {
                    animator.start();
                }
            });
        }
    }

    /**
     * Builds a result dialog with a title, explanation, amount and both avatars. Its action button
     * only forwards to the listener and does not close the dialog.
     */
    public static class OpenBankSuccessPacketBuilder extends PacketDialogBuilder<OpenBankSuccessPacketBuilder> {
        private TextView tvTitle, tvExplain, tvAmount;
        private View btnClose;
        private Button btnAction;
        private ImageView ivUser, ivLover;

        public OpenBankSuccessPacketBuilder(Context context) {
            super(context);
        }

        @Override
        protected int getContentLayoutRes() {
            return R.layout.dialog_open_bank_success;
        }

        @Override
        protected void initViews(PacketDialog dialog) {
            dialog.initContentView();
            tvTitle = dialog.findViewById(R.id.tv_title);
            tvExplain = dialog.findViewById(R.id.tv_explain);
            tvAmount = dialog.findViewById(R.id.tv_amount);
            btnAction = dialog.findViewById(R.id.btn_action);
            btnClose = dialog.findViewById(R.id.iv_close);
            ivUser = dialog.findViewById(R.id.iv_user_avatar);
            ivLover = dialog.findViewById(R.id.iv_lover_avatar);

            // Fields are set without checks here, so a null builder value shows an empty text.
            tvTitle.setText(title);
            tvExplain.setText(explain);
            tvAmount.setText(amount);
            GlideApp.with(ivUser.getContext()).load(new GlideUriBuilder(ImageTools.getAvatarFormatUrl()).build())
                    .roundedCrop(SizeUtils.dp2px(50), SizeUtils.dp2px(2))
                    .defaultOptions(ImageTools.getAvatarFormatUrl()).into(ivUser);
            GlideApp.with(ivLover.getContext()).load(new GlideUriBuilder(ImageTools.getLoverAvatarFormatUrl()).build())
                    .roundedCrop(SizeUtils.dp2px(50), SizeUtils.dp2px(2))
                    .defaultOptions(ImageTools.getLoverAvatarFormatUrl()).into(ivLover);

            btnClose.setOnClickListener(button -> mDialog.dismiss());
            btnAction.setOnClickListener(button -> {
                if (listener != null) {
                    listener.onAction(dialog);
                }
            });
        }
    }
}
