/*
 * Plays a heartbeat gift animation on an ImageView the caller supplies, together with a heartbeat
 * sound. startHeartAnimation loads the gift image and then chains four animator sets through end
 * listeners. The gift flies in from half a screen away while growing from zero, swells to 1.2x,
 * shrinks back, then flies out the opposite way while shrinking to zero, and the view is hidden. A
 * static isPlay flag, changed only through setIsPlay, turns start calls into no-ops while it is
 * true. stopHeartAnimation hides the view and stops the sound.
 */
package com.ixvirio.app.social.view.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dorrotro.common.glide.GlideApp;
import com.ixvirio.app.R;
import com.ixvirio.app.social.utils.WCMediaPlayer;
import com.ixvirio.app.utils.ScreenUtils;

public class WCHeartbeatGiftAnimation {

    /**
     * Shared by every caller. This class only reads it, so callers must set it through setIsPlay
     * to block overlapping plays.
     */
    private static boolean isPlay;

    /**
     * The side the gift enters from; it leaves toward the opposite side.
     */
    public enum Direction {
        TOP, BOTTOM;
    }

    /**
     * 消息是否正在播放
     */

    public static void setIsPlay(boolean play) {
        // While this is true, startHeartAnimation returns immediately.
        isPlay = play;
    }

    /**
     * 播放礼物动画
     *
     * @param context       上下文
     * @param giftImgUrl    礼物图标url
     * @param animationView 承载动画view
     * @param direction     方向
     */
    public static void startHeartAnimation(Context context, String giftImgUrl, ImageView
            animationView, Direction direction) {
        // Returns before touching the view or the sound, so nothing is shown or played.
        if (isPlay) {
            return;
        }
        animationView.setVisibility(View.VISIBLE);
        GlideApp.with(animationView.getContext()).load(giftImgUrl).placeholder(R.drawable.avatar_loading).into(animationView);
        AnimatorSet set = new AnimatorSet();
        // BOTTOM starts half a screen below the resting position and TOP starts half a screen
        // above. For a screen height of 2000 the start offset is 1000 or -1000, and it moves to 0
        // while scaling from 0 to 1.
        set.playTogether(ObjectAnimator.ofFloat(animationView, "translationY", (direction == Direction.BOTTOM
                ? ScreenUtils.getScreenHeight()
                : -ScreenUtils.getScreenHeight()) / 2, 0f),
                ObjectAnimator.ofFloat(animationView, "scaleX", 0f, 1f),
                ObjectAnimator.ofFloat(animationView, "scaleY", 0f, 1f));
        // Adding the listener after start still works, because the end callback arrives on a later
        // frame.
        set.setDuration(950).start();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Pulse phase: the gift grows to 1.2x over 600 ms, and then set2 shrinks it back
                // over another 600 ms.
                AnimatorSet set1 = new AnimatorSet();
                set1.playTogether(ObjectAnimator.ofFloat(animationView, "scaleX", 1f, 1.2f),
                        ObjectAnimator.ofFloat(animationView, "scaleY", 1f, 1.2f));
                set1.setDuration(600).start();
                set1.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        AnimatorSet set2 = new AnimatorSet();
                        set2.playTogether(ObjectAnimator.ofFloat(animationView, "scaleX", 1.2f, 1f),
                                ObjectAnimator.ofFloat(animationView, "scaleY", 1.2f, 1f));
                        set2.setDuration(600).start();
                        set2.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                AnimatorSet set3 = new AnimatorSet();
                                // The exit runs opposite to the entry: BOTTOM leaves upward to
                                // minus half a screen, TOP leaves downward, and both scale to zero
                                // over 950 ms.
                                set3.playTogether(ObjectAnimator.ofFloat(animationView, "translationY", 0f,
                                        (direction == Direction.BOTTOM ? -ScreenUtils.getScreenHeight()
                                                : ScreenUtils.getScreenHeight()) / 2),
                                        ObjectAnimator.ofFloat(animationView, "scaleX", 1f, 0f),
                                        ObjectAnimator.ofFloat(animationView, "scaleY", 1f, 0f));
                                set3.setDuration(950).start();
                                set3.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        // The view is hidden only after all four phases, 950 + 600
                                        // + 600 + 950 = 3100 ms after the start.
                                        animationView.setVisibility(View.GONE);
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
        // The sound starts at once, alongside the first phase rather than after it.
        WCMediaPlayer.playHeartbeatSound(context);
    }

    /**
     * 停止礼物动画
     */
    public static void stopHeartAnimation(View animationView) {
        // Hides the view and stops the sound but does not cancel animator sets already started;
        // their later phases still run, and the last one sets the view to GONE.
        animationView.setVisibility(View.GONE);
        WCMediaPlayer.stopHeartbeatSound();
    }

}
