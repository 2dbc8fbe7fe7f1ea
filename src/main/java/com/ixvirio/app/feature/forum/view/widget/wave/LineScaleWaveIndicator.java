package com.ixvirio.app.feature.forum.view.widget.wave;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

/**
 * Four vertical bars drawn in the host view, each scaled by scaleYFloats. waveFloats holds the
 * values a subclass's animation reads per bar (the bars' start delays in ms); createAnimation
 * starts the animators, which redraw the host through postInvalidate.
 */
public abstract class LineScaleWaveIndicator {
    protected final int[] waveFloats;
    protected final float[] scaleYFloats = {1f, 1f, 1f, 1f};
    private View mTarget;

    public LineScaleWaveIndicator(int[] heightFloats) {
        waveFloats = heightFloats;
    }

    public void setTarget(View target) {
        mTarget = target;
    }

    public void postInvalidate() {
        if (mTarget != null) {
            mTarget.postInvalidate();
        }
    }

    public void draw(Canvas canvas, Paint paint, int width, int height) {
        float barWidth = width / 7f;
        for (int i = 0; i < 4; i++) {
            float barHeight = height * scaleYFloats[i];
            float left = i * barWidth * 2;
            float top = (height - barHeight) / 2;
            canvas.drawRect(left, top, left + barWidth, top + barHeight, paint);
        }
    }

    public abstract List<Animator> createAnimation();
}
