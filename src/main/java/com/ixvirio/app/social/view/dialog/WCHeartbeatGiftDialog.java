/*
 * Full-screen popup that plays the heartbeat gift sequence and closes itself at the end. onCreate
 * loads the image into iv_icon and chains four animator sets through end listeners, storing each
 * one in a field. The last set hides the icon and calls dismiss. onDismiss cancels whichever
 * stored set is still running. The constructor's direction sets the entry side, the exit goes the
 * opposite way, and a heartbeat sound starts with the first phase.
 */
package com.ixvirio.app.social.view.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.dorrotro.common.glide.GlideApp;
import com.ixvirio.app.R;
import com.ixvirio.app.social.utils.WCMediaPlayer;
import com.ixvirio.app.utils.ScreenUtils;

public class WCHeartbeatGiftDialog extends FullScreenPopupView {

    /**
     * A separate type from WCHeartbeatGiftAnimation.Direction, even though the constants match.
     */
    public enum Direction {
        TOP, BOTTOM;
    }

    private ImageView iv_icon;

    private String url;
    /**
     * The constructor overwrites the BOTTOM default even with null. A null direction fails both
     * BOTTOM tests and so moves the icon the way TOP does.
     */
    private Direction direction = Direction.BOTTOM;

    public WCHeartbeatGiftDialog(@NonNull Context context, String url, Direction direction) {
        super(context);
        this.url = url;
        this.direction = direction;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.social_dialog_heartbeat_gift;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        iv_icon = findViewById(R.id.iv_icon);
        // The loading placeholder shows until the image arrives, and the animation below starts
        // without waiting for it.
        GlideApp.with(iv_icon.getContext()).load(url).placeholder(R.drawable.avatar_loading).into(iv_icon);

        set = new AnimatorSet();
        // Entry starts half a screen height away. For a height of 2000 that is 1000 below for
        // BOTTOM or -1000 above for TOP, and it moves to 0 while growing from zero.
        set.playTogether(ObjectAnimator.ofFloat(iv_icon, "translationY", (direction == Direction.BOTTOM
                ? ScreenUtils.getScreenHeight()
                : -ScreenUtils.getScreenHeight()) / 2, 0f),
                ObjectAnimator.ofFloat(iv_icon, "scaleX", 0f, 1f),
                ObjectAnimator.ofFloat(iv_icon, "scaleY", 0f, 1f));
        set.setDuration(950).start();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Each phase is created only when the previous one ends and is stored in its field
                // so onDismiss can reach it.
                set1 = new AnimatorSet();
                set1.playTogether(ObjectAnimator.ofFloat(iv_icon, "scaleX", 1f, 1.2f),
                        ObjectAnimator.ofFloat(iv_icon, "scaleY", 1f, 1.2f));
                set1.setDuration(600).start();
                set1.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        set2 = new AnimatorSet();
                        set2.playTogether(ObjectAnimator.ofFloat(iv_icon, "scaleX", 1.2f, 1f),
                                ObjectAnimator.ofFloat(iv_icon, "scaleY", 1.2f, 1f));
                        set2.setDuration(600).start();
                        set2.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                set3 = new AnimatorSet();
                                // The exit goes opposite to the entry, half a screen away, while
                                // scaling to zero over 950 ms.
                                set3.playTogether(ObjectAnimator.ofFloat(iv_icon, "translationY", 0f,
                                        (direction == Direction.BOTTOM ? -ScreenUtils.getScreenHeight()
                                                : ScreenUtils.getScreenHeight()) / 2),
                                        ObjectAnimator.ofFloat(iv_icon, "scaleX", 1f, 0f),
                                        ObjectAnimator.ofFloat(iv_icon, "scaleY", 1f, 0f));
                                set3.setDuration(950).start();
                                set3.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        // The icon is made invisible before dismiss, so it is gone
                                        // while the popup closes.
                                        iv_icon.setVisibility(View.INVISIBLE);
                                        // The popup closes by itself 950 + 600 + 600 + 950 = 3100
                                        // ms after onCreate.
                                        dismiss();
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
        WCMediaPlayer.playHeartbeatSound(getContext());
    }

    /**
     * set is assigned in onCreate. set1 to set3 stay null until the phase before each one ends.
     */
    private AnimatorSet set;
    private AnimatorSet set1;
    private AnimatorSet set2;
    private AnimatorSet set3;

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Only running sets are cancelled and cleared; a set that has already finished keeps its
        // reference.
        if (set.isRunning()) {
            set.cancel();
            set = null;
        }

        if (set1.isRunning()) {
            set1.cancel();
            set1 = null;
        }

        if (set2.isRunning()) {
            set2.cancel();
            set2 = null;
        }

        if (set3.isRunning()) {
            set3.cancel();
            set3 = null;
        }

    }
}
