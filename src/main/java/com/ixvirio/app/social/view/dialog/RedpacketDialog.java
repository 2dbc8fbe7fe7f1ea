/*
 * Shows a centred red-packet popup with a title, an amount, a unit and a tip. The open button
 * reports true through the callback without closing the popup. Cancel reports false and then
 * closes it. startAnimal flips the open button one full turn, then hides it while the background
 * shrinks and lifts, and reveals the amount texts once the lift ends. Texts are stored by the
 * constructor and written to the views in onCreate through setData.
 */
package com.ixvirio.app.social.view.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvirio.app.R;
import com.ixvirio.app.utils.ScreenUtils;

public class RedpacketDialog extends CenterPopupView {

    private Context mContext;
    private String title;
    /**
     * Held until onCreate because the text views do not exist before the layout is built.
     */
    private String money, unit, tip;
    /**
     * Raw type. It receives Boolean true from the open button and false from cancel.
     */
    private ValueCallback callback;
    private TextView tv_title;
    private TextView tv_money, tv_money_unit, tv_money_tip;
    private ImageView iv_money_open_bg;
    private ImageView iv_money_open;
    /**
     * True while the flip runs, so repeated startAnimal calls do not restart it.
     */
    private boolean isStartRotationYAnim = false;
    private ObjectAnimator mRotationYAnim;
    private ObjectAnimator mTranslationYAnim, mScaleYAnim;

    public RedpacketDialog(Context context, String title, String money, String unit, String tip) {
        super(context);
        this.mContext = context;
        this.title = title;
        this.money = money;
        this.unit = unit;
        this.tip = tip;
    }

    /**
     * Returns the constructor title until the popup is dismissed, and an empty string afterwards.
     */
    public String getTitle() {
        return title;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.social_dialog_redpacket;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    @Override
    protected void onDismiss() {
        // Clearing the title before super.onDismiss lets getTitle tell a dismissed popup apart.
        title = "";
        super.onDismiss();
    }

    private void initView() {
        tv_title = findViewById(R.id.tv_title);
        iv_money_open_bg = findViewById(R.id.iv_money_open_bg);
        iv_money_open = findViewById(R.id.iv_money_open);
        iv_money_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening neither dismisses the popup nor starts the animation. The callback's
                // owner decides what follows, for example calling startAnimal.
                if (null != callback)
                    callback.onReceiveValue(true);
            }
        });
        findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false is reported before dismiss, so the callback runs while the popup is still
                // showing.
                if (null != callback)
                    callback.onReceiveValue(false);
                dismiss();
            }
        });
        tv_money = findViewById(R.id.tv_money);
        tv_money_unit = findViewById(R.id.tv_money_unit);
        tv_money_tip = findViewById(R.id.tv_money_tip);
        // 0 to 180 to 360 degrees is one full turn about the Y axis in 500 ms, ending on the front
        // face.
        mRotationYAnim = ObjectAnimator.ofFloat(iv_money_open, "rotationY", 0, 180f, 360f);
        mRotationYAnim.setDuration(500);
        mRotationYAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isStartRotationYAnim = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // After the flip, the scale and the lift start together, since both last 350 ms.
                // The open button is removed from the layout at the same moment.
                isStartRotationYAnim = false;
                mScaleYAnim.start();
                mTranslationYAnim.start();
                iv_money_open.setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        float startTranslationY = 0f;
        // translationY is in pixels, so the background rises by 20 px whatever the screen density.
        float endTranslationY = -20f;
        int height = ScreenUtils.dip2px(140f);
        mTranslationYAnim = ObjectAnimator.ofFloat(iv_money_open_bg, "translationY", startTranslationY, endTranslationY);
        mTranslationYAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The amount, unit and tip appear only after the lift finishes.
                tv_money.setVisibility(VISIBLE);
                tv_money_unit.setVisibility(VISIBLE);
                tv_money_tip.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mTranslationYAnim.setDuration(350);
        // The float numerator keeps this out of integer division. The background loses 40 px of
        // height: at 420 px, as from 140 dp at density 3, the end scale is 1 - 40/420 ≈ 0.905.
        float startScaleY = 1f, endScaleY = 1 + (-40f) / height;
        mScaleYAnim = ObjectAnimator.ofFloat(iv_money_open_bg, "scaleY", startScaleY, endScaleY);
        mScaleYAnim.setDuration(350);
        // Must come after the findViewById calls above, because setData writes straight into those
        // views.
        setData(title, money, unit, tip);
    }

    /**
     * Writes only to the views and leaves the stored fields unchanged. It therefore requires
     * onCreate to have run, and getTitle still returns the constructor title.
     */
    public void setData(String title, String money, String unit, String tip) {
        tv_title.setText(title);
        tv_money.setText(money);
        tv_money_unit.setText(unit);
        tv_money_tip.setText(tip);
    }


    /**
     * The flag is set here and again in onAnimationStart, and cleared at the end of the flip. A
     * call after the flip would restart it on the now hidden button.
     */
    public void startAnimal() {
        if (!isStartRotationYAnim) {
            mRotationYAnim.start();
            isStartRotationYAnim = true;
        }
    }

    /**
     * Can be set before or after showing. With no callback, open does nothing and cancel still
     * dismisses.
     */
    public void setCallback(ValueCallback callback) {
        this.callback = callback;
    }
}
