/*
 * The add-background cell. Tapping it calls the listener's addBackground. On its first bind it
 * bounces upward a few pixels, timed by a custom interpolator.
 */
package com.ixvirio.app.feature.anniversary.view.viewholder;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvirio.app.feature.anniversary.view.listener.AnniversaryBackgroundItemListener;
import com.ixvirio.app.utils.extras.ScreenUtils;

public class AnniversaryAddBackgroundViewHolder extends RecyclerView.ViewHolder {

    private ObjectAnimator mJumpAnimator;
    private boolean mHasPlayed;

    public AnniversaryAddBackgroundViewHolder(@NonNull View itemView, AnniversaryBackgroundItemListener listener) {
        super(itemView);
        // translationY runs from 0 to minus 3 dp, so an interpolated value of 1 means 3 dp up. A
        // repeat count of 2 gives three runs of 1000 ms each.
        mJumpAnimator = ObjectAnimator.ofFloat(itemView, "translationY", 0, -ScreenUtils.dip2px(itemView.getContext(), 3));
        mJumpAnimator.setInterpolator(new JumpInterpolator());
        mJumpAnimator.setDuration(1000);
        mJumpAnimator.setRepeatCount(2);

        itemView.setOnClickListener(v -> {
            if (null != listener) {
                listener.addBackground();
            }
        });
    }

    public void showAnim() {
        if (null != mJumpAnimator) {
            // mHasPlayed is set when the start is posted, not when the animation ends, so
            // rebinding the same holder never plays it again. Starting is delayed 300 ms after the
            // bind.
            if (!mHasPlayed) {
                itemView.postDelayed(() -> mJumpAnimator.start(), 300L);
                mHasPlayed = true;
            }
        }
    }

    // Three shrinking parabolic bounces over the first three quarters, then rest
    private class JumpInterpolator implements Interpolator {

        /**
         * Peaks are 4, 2 and 1 at inputs 0.125, 0.375 and 0.625, i.e. 12, 6 and 3 dp up. For
         * example, -256·0.125² + 64·0.125 = 4. Each parabola is 0 at its segment ends. Inputs
         * exactly 0.25 and 0.5 match no branch and return 0, which equals both neighbours there.
         * Everything past 0.75 returns 0, so the view rests for the last quarter of each run.
         */
        @Override
        public float getInterpolation(float input) {
            float result = 0f;
            if (input >= 0 && input < 0.25) {
                result = -256 * input * input + 64 * input;
            } else if (input > 0.25 && input < 0.50) {
                result = -128 * input * input + 96 * input - 16;
            } else if (input > 0.5 && input <= 0.75) {
                result = -64 * input * input + 80 * input - 24;
            }
            return result;
        }
    }
}
