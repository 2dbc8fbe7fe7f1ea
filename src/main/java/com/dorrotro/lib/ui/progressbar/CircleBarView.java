package com.dorrotro.lib.ui.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

/**
 * A ring that fills up to a value out of a maximum (100 by default) in an animation, and may write
 * the listener's text for each step into a text view.
 */
public class CircleBarView extends View {

    protected final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    protected float maxNum = 100;
    protected float progressNum;
    /** The part of the animation done, from 0 to 1. */
    protected float interpolatedTime;
    private TextView textView;
    private OnAnimationListener listener;

    /** Told at each step of the animation. */
    public interface OnAnimationListener {
        /** The text to show for the step. */
        String howToChangeText(float interpolatedTime, float updateNum, float maxNum);

        /** May change the ring's paint for the step. */
        void howTiChangeProgressColor(Paint paint, float interpolatedTime, float updateNum, float maxNum);
    }

    public CircleBarView(Context context) {
        this(context, null);
    }

    public CircleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 6 * getResources().getDisplayMetrics().density;
        for (Paint paint : new Paint[]{bgPaint, progressPaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
        bgPaint.setColor(Color.rgb(0xEE, 0xEE, 0xEE));
        progressPaint.setColor(Color.rgb(0xFF, 0x5A, 0x7A));
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setMaxNum(float maxNum) {
        this.maxNum = maxNum;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnAnimationListener(OnAnimationListener listener) {
        this.listener = listener;
    }

    /** Fills the ring from 0 to progressNum in the given milliseconds. */
    public void setProgressNum(float progressNum, int time) {
        this.progressNum = progressNum;
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float time, Transformation t) {
                interpolatedTime = time;
                if (listener != null) {
                    float updateNum = CircleBarView.this.progressNum * time;
                    if (textView != null) {
                        textView.setText(listener.howToChangeText(time, updateNum, maxNum));
                    }
                    listener.howTiChangeProgressColor(progressPaint, time, updateNum, maxNum);
                }
                invalidate();
            }
        };
        animation.setDuration(time);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                onAnimationDone();
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        startAnimation(animation);
    }

    protected void onAnimationDone() {
    }

    /** The sweep of the ring, in degrees. */
    protected float sweepAngle() {
        return maxNum <= 0 ? 0 : 360f * progressNum * interpolatedTime / maxNum;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = progressPaint.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, 0, 360, false, bgPaint);
        canvas.drawArc(oval, -90, sweepAngle(), false, progressPaint);
    }
}
