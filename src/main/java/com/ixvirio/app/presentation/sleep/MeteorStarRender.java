/*
 * Places decorative image views at random positions on an absolute layout and animates them.
 * meteorRender picks a start point on a diagonal in the upper-left quarter region and an end point
 * further right and lower, turns the view to the travel angle, then chains three animators through
 * end listeners: a 1 ms rotation, a 10 ms fade-in, and a 2000 ms move with fade-out. starRender
 * drops three views at random spots in the top half of the screen and fades each out; afterwards
 * each view is hidden and its alpha is restored.
 */
package com.ixvirio.app.presentation.sleep;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.ixvirio.app.utils.ScreenUtils;

/**
 * 流星星星
 */
public class MeteorStarRender {

    private static final int DEFAULT_DURATION = 2000;
    public static final long DEFAULT_DELAY = 2500L;
    /**
     * Half the screen width and height, read once when the class loads, so later screen-size
     * changes are not picked up.
     */
    private static final int x = ScreenUtils.getScreenWidth() / 2;
    private static final int y = ScreenUtils.getScreenHeight() / 2;

    public static void meteorRender(final ImageView meteorView) {
        double p = Math.random();
        // One random value drives both start coordinates, so the start lies on a line from (-80,
        // 0) to about (x - 80, y). Example: a 1080x1920 screen gives x = 540 and y = 960, and p =
        // 0.5 gives a start of (190, 480).
        int startX = (int) (x * p) - 80;
        int startY = (int) (y * p);
        p = Math.random();
        // endX falls between x + 80 and 2x + 80, and endY is startY plus up to y. Example
        // continued: p = 0.25 gives an end of (755, 720).
        int endX = (int) (x * p) + x + 80;
        int endY = (int) (y * p) + startY;

        // atan2 of the travel vector in degrees. Because endX is always right of startX and endY
        // is never above startY, the angle lies in [0, 90). Example: dx = 565 and dy = 240 give
        // about 23 degrees.
        double angle = Math.atan2((endY - startY), (endX - startX)) * 180 / Math.PI;
        final float rotation = (float) Math.abs(angle);

        // Requires an AbsoluteLayout parent; sets the view's resting position at the start point.
        meteorView.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, startX, startY));

        // Animates rotation from its current value to the target in 1 ms. Its end listener is what
        // starts the rest of the chain.
        final ObjectAnimator rotate = ObjectAnimator.ofFloat(meteorView, "rotation", rotation).setDuration(1);

        rotate.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                AnimatorSet alphaAnimator = new AnimatorSet();

                // Brings the meteor from invisible to opaque just before it moves.
                alphaAnimator.playTogether(ObjectAnimator.ofFloat(meteorView, "alpha", 0f, 1f));
                alphaAnimator.setDuration(10);
                alphaAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                        AnimatorSet animatorSet = new AnimatorSet();

                        // X and Y are positions within the parent, so animating them from the
                        // start to the end coordinates moves the view in a straight line while
                        // alpha falls from 1 to 0.
                        animatorSet.playTogether(ObjectAnimator.ofFloat(meteorView, "X", startX, endX), ObjectAnimator.ofFloat(meteorView, "Y", startY, endY), ObjectAnimator.ofFloat(meteorView, "alpha", 1f, 0f));

                        animatorSet.setDuration(DEFAULT_DURATION);
                        animatorSet.start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                alphaAnimator.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        rotate.start();
    }

    public static void starRender(final ImageView star_1, final ImageView star_2, final ImageView star_3) {

        double pX = Math.random();
        double pY = Math.random();
        // Horizontal position spans the full screen width, but vertical position only the top
        // half, because y is half the height.
        resetLayout(star_1, (int) (pX * ScreenUtils.getScreenWidth()), (int) (pY * y));
        pX = Math.random();
        pY = Math.random();
        resetLayout(star_2, (int) (pX * ScreenUtils.getScreenWidth()), (int) (pY * y));
        pX = Math.random();
        pY = Math.random();
        resetLayout(star_3, (int) (pX * ScreenUtils.getScreenWidth()), (int) (pY * y));
    }

    /**
     * The x and y parameters here hide the static half-screen fields.
     */
    private static void resetLayout(ImageView star, int x, int y) {

        AbsoluteLayout.LayoutParams layoutParams = new
                AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT,
                AbsoluteLayout.LayoutParams.WRAP_CONTENT, x, y);
        star.setLayoutParams(layoutParams);

        starAnimation(star);
    }


    private static void starAnimation(final ImageView star) {
        // Fades from the current alpha to 0 over 2000 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(star, "alpha", 0f).setDuration(DEFAULT_DURATION);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                star.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                star.setVisibility(View.INVISIBLE);
                // Hides the view, then returns alpha to 1 so the next starRender starts fully
                // opaque; onAnimationStart makes it visible again.
                ObjectAnimator.ofFloat(star, "alpha", 1f).setDuration(10).start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animator.start();
    }
}
