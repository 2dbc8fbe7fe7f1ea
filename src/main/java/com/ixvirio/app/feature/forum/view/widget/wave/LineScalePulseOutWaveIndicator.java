/*
 * Drives four bars of a wave indicator: one looping animator per bar takes its vertical scale from
 * full size down to 30% and back every second, writing into the inherited scale array and asking
 * for a redraw on each frame.
 */
package com.ixvirio.app.feature.forum.view.widget.wave;

import android.animation.Animator;
import android.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * 四条竖线依次缩放的脉冲波形动画
 */
public class LineScalePulseOutWaveIndicator extends LineScaleWaveIndicator {
    public LineScalePulseOutWaveIndicator(int[] heightFloats) {
        super(heightFloats);
    }

    @Override
    public List<Animator> createAnimation() {
        List<Animator> animatorList = new ArrayList<>();
        // Fixed at four bars, so the inherited waveFloats and scaleYFloats arrays must hold at
        // least four entries.
        for (int i = 0; i < 4; i++) {
            final int index = i;
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.3f, 1);
            scaleAnim.setDuration(1000);
            // -1 is ValueAnimator.INFINITE, so each bar keeps pulsing until its animator is
            // cancelled.
            scaleAnim.setRepeatCount(-1);
            // Each bar's start delay in milliseconds comes from waveFloats, which staggers the
            // bars so they pulse in sequence.
            scaleAnim.setStartDelay(waveFloats[i]);
            scaleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    scaleYFloats[index] = (float) animator.getAnimatedValue();
                    postInvalidate();
                }
            });
            scaleAnim.start();
            animatorList.add(scaleAnim);
        }
        return animatorList;
    }
}
