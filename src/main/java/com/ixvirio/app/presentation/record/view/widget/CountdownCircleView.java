/*
 * Text view that draws a ring behind its text: a faint full circle and a white progress arc that
 * starts at the top and runs clockwise, ending in a small arrowhead. setProgress stores the
 * fraction, and startAnimator sweeps a ratio from 0 to 1 over 500ms, so the arc grows from nothing
 * to progress × 360 degrees. setProgress alone does not redraw.
 */
package com.ixvirio.app.presentation.record.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

public class CountdownCircleView extends AppCompatTextView {
    /**
     * Fraction of the full ring; 0.25 gives a 90-degree arc once the animation ends.
     */
    private float mProgressValue = 0;
    private Paint mDefaultPaint = new Paint();
    private Paint mProgressPaint = new Paint();
    private Paint demo = new Paint();
    private RectF rectf = new RectF();

    /**
     * Starts at 1, so without startAnimator the full progress is drawn.
     */
    private float ratio = 1f;
    private ValueAnimator animator;

    public CountdownCircleView(Context context) {
        super(context);
        initPaint(context);
    }

    public CountdownCircleView(Context context, AttributeSet attr) {
        super(context, attr);
        initPaint(context);
    }

    public CountdownCircleView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        initPaint(context);
    }

    private void initPaint(Context context) {
        mDefaultPaint.setAntiAlias(true);
        mDefaultPaint.setStyle(Paint.Style.STROKE);
        mDefaultPaint.setColor(0x48FFFFFF);
        mDefaultPaint.setStrokeWidth(dipToPx(context, 1));

        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setColor(Color.WHITE);
        mProgressPaint.setStrokeWidth(dipToPx(context, 1.37f));

        demo.setAntiAlias(true);
        demo.setStyle(Paint.Style.FILL);
        demo.setColor(Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        int size = Math.min(width, height);

        // The ring sits in the top-left square of side min(width, height), inset by padding.
        rectf.set(getPaddingLeft(),
                getPaddingTop(),
                size - getPaddingRight(),
                size - getPaddingBottom());

        float progressValue = mProgressValue * 360 * ratio;
        canvas.drawArc(rectf, -90, 360, false, mDefaultPaint);
        canvas.drawArc(rectf, -90, progressValue, false, mProgressPaint);

        // The arrow uses the view's centre, which matches the arc's centre only when the view is
        // square and its padding is even.
        int centerX = width / 2;
        int centerY = height / 2;
        int radius = (int) (rectf.width() / 2);

        // Arrow tip at the end of the progress arc
        int aX = (int) (Math.cos(Math.toRadians(progressValue - 90)) * radius + centerX);
        int aY = (int) (Math.sin(Math.toRadians(progressValue - 90)) * radius + centerY);

        int offsetD = dipToPx(getContext(), 4);
        // The law of cosines in the triangle centre–tip–B, with a 4dp tip edge and a 159-degree
        // angle at the tip, puts B just outside the ring: radius 100 and offset 8 give ab ≈ 107.5.
        // abc is the angle at the centre by which B trails the tip.
        double ab = Math.sqrt(Math.pow(offsetD, 2) + Math.pow(radius, 2) - 2 * offsetD * radius * Math.cos(Math.toRadians(159)));
        double abc = Math.acos((Math.pow(radius, 2) + Math.pow(ab, 2) - Math.pow(offsetD, 2)) / (2 * radius * ab));

        int bX = (int) (Math.cos(Math.toRadians(progressValue - Math.toDegrees(abc) - 90)) * ab + centerX);
        int bY = (int) (Math.sin(Math.toRadians(progressValue - Math.toDegrees(abc) - 90)) * ab + centerY);

        // The same construction with a 180 - 162 = 18 degree angle puts C inside the ring (≈ 92.4
        // for the same numbers), so B and C form a chevron pointing along the arc.
        double ac = Math.sqrt(Math.pow(offsetD, 2) + Math.pow(radius, 2) - 2 * offsetD * radius * Math.cos(Math.toRadians(180 - 162)));
        double acb = Math.acos((Math.pow(radius, 2) + Math.pow(ac, 2) - Math.pow(offsetD, 2)) / (2 * radius * ac));
        int cX = (int) (Math.cos(Math.toRadians(progressValue - Math.toDegrees(acb) - 90)) * ac + centerX);
        int cY = (int) (Math.sin(Math.toRadians(progressValue - Math.toDegrees(acb) - 90)) * ac + centerY);
        // No arrowhead is drawn when there is no progress.
        if (mProgressValue > 0) {
            canvas.drawLine((float) bX, (float) bY, (float) aX, (float) aY, mProgressPaint);
            canvas.drawLine((float) cX, (float) cY, (float) aX, (float) aY, mProgressPaint);
        }
    }

    public void setProgress(float progress) {
        mProgressValue = progress;
    }

    /**
     * The animator is built once; each call restarts the sweep from 0.
     */
    void startAnimator() {
        if (null == animator) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(500);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ratio = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
        }
        animator.start();
    }

    private static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

}
