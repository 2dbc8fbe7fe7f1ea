package com.ixvirio.app.presentation.home.party.view.customview.shimmer;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

/**
 * Runs the reflection band of a ShimmerTextView across its width again and again until cancelled.
 */
public class Shimmer {

    private long duration = 1000;
    private ValueAnimator animator;

    public Shimmer setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public void start(final ShimmerTextView view) {
        cancel();
        view.setShimmering(true);
        animator = ValueAnimator.ofFloat(0, 2);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> view.setGradientX((Float) a.getAnimatedValue() * view.getWidth()));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                view.setShimmering(false);
            }
        });
        animator.start();
    }

    public void cancel() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
