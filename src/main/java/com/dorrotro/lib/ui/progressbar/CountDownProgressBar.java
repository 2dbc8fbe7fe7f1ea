package com.dorrotro.lib.ui.progressbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A ring that empties over a countdown: it shows the part of the time left, and tells its listener
 * when the time is up.
 */
public class CountDownProgressBar extends CircleBarView {

    private OnAnimationListener countDownListener;

    /** Told at each step of the countdown and at its end. */
    public interface OnAnimationListener extends CircleBarView.OnAnimationListener {
        void animationEnd();
    }

    public CountDownProgressBar(Context context) {
        this(context, null);
    }

    public CountDownProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnAnimationListener(OnAnimationListener listener) {
        countDownListener = listener;
        super.setOnAnimationListener(listener);
    }

    @Override
    protected void onAnimationDone() {
        if (countDownListener != null) {
            countDownListener.animationEnd();
        }
    }

    @Override
    protected float sweepAngle() {
        return maxNum <= 0 ? 0 : 360f * progressNum * (1 - interpolatedTime) / maxNum;
    }
}
