package com.ixvirio.app.feature.forum.view.widget.wave;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * The bars that pulse beside the lesson that plays (LineScalePulseOutWaveIndicator).
 * applyAnimation starts them; they stop when the view is hidden or detached.
 */
public class SLoadingIndicatorView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final LineScaleWaveIndicator mIndicator = new LineScalePulseOutWaveIndicator(new int[]{0, 250, 500, 750});
    private List<Animator> mAnimators;

    public SLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public SLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#FF6A8D"));
        mIndicator.setTarget(this);
    }

    public void applyAnimation() {
        if (mAnimators == null) {
            mAnimators = mIndicator.createAnimation();
        }
    }

    private void stopAnimation() {
        if (mAnimators != null) {
            for (Animator animator : mAnimators) {
                animator.cancel();
            }
            mAnimators = null;
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility != VISIBLE) {
            stopAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mIndicator.draw(canvas, mPaint, getWidth(), getHeight());
    }
}
