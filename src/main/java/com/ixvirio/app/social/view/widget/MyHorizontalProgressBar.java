/*
 * Draws a rounded horizontal progress bar inside a RelativeLayout and animates the fill toward a
 * target. Progress is kept as an int in 0..MAX (mPercent). Each setProgress overload rescales the
 * caller's value into that range and runs a ValueAnimator that writes mPercent and invalidates on
 * every frame. onDraw then turns mPercent into the width of the fill. Only one animator runs at a
 * time, and an optional callback is told the elapsed whole seconds on each frame.
 */
package com.ixvirio.app.social.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.webkit.ValueCallback;
import android.widget.RelativeLayout;

public class MyHorizontalProgressBar extends RelativeLayout {
    /**
     * Track fill colour at alpha 51 of 255. The overridden setBackgroundColor replaces this value
     * instead of the view background.
     */
    private int mBgColor = Color.argb(51, 255, 104, 154);
    private boolean isNoCircle;//true 进度不使用圆角
    private int mFillColor;
    private int mPercent = 0;
    private Paint mPaint;

    /**
     * Internal resolution of the progress value; with 10000 steps one unit is 0.01%.
     */
    private int MAX = 10000;
    private int mBorderColor = Color.rgb(211, 211, 211);
    private Paint mLinePaint;
    private RectF rectF = new RectF();
    /**
     * Corner radius in px. It is used for the clip, the border, the track and the rounded fill.
     */
    private float radius = 100f;
    private ValueAnimator animator;
    private ValueCallback<Integer> mProgressCallback;

    public MyHorizontalProgressBar(Context context) {
        super(context);
        initPaint(context);
    }

    public MyHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public MyHorizontalProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint(context);
    }

    public MyHorizontalProgressBar(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initPaint(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The canvas is clipped to the rounded content rectangle, so even the square-cornered fill
        // (isNoCircle) follows the outer rounded ends. save/restore drops the clip afterwards.
        canvas.save();
        Path path = new Path();
        rectF.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());//左 上 右 下
        path.addRoundRect(
                rectF,
                new float[]{radius, radius, radius, radius, radius, radius, radius, radius},
                Path.Direction.CW);//顺时针
        canvas.clipPath(path);

        mPaint.setStyle(Paint.Style.STROKE);//只描边
        rectF.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());//左 上 右 下
        // Layers are drawn in order: border, then track fill, then progress fill, each painted
        // over the one before.
        canvas.drawRoundRect( rectF, radius, radius, mLinePaint);

        mPaint.setColor(mBgColor);
        mPaint.setStyle(Paint.Style.FILL);//填充
        rectF.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());

        canvas.drawRoundRect(rectF, radius, radius, mPaint);
        mPaint.setPathEffect(null);

        mPaint.setColor(mFillColor);
        mPaint.setStyle(Paint.Style.FILL);//填充
        // Fraction of the content width to fill. For example, mPercent 2500 gives 0.25, so a 400px
        // content width fills up to paddingLeft + 100.
        float percent = mPercent * 1.0f / MAX;
        rectF.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) * percent, getHeight() - getPaddingBottom());
        if (isNoCircle) {
            canvas.drawRect(rectF, mPaint);
        } else {
            canvas.drawRoundRect(rectF, radius, radius, mPaint);
        }

        canvas.restore();
        // Runs after restore, so it is not limited by the rounded clip.
        super.onDraw(canvas);

    }

    private void initPaint(Context context) {
        // A ViewGroup skips onDraw by default; clearing willNotDraw makes the bar's own drawing
        // run.
        setWillNotDraw(false);//让ViewGroup执行onDraw
        mPaint = new Paint();
        mLinePaint = new Paint();
        mLinePaint.setColor(mBorderColor);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(dipToPx(context, 1));
        mLinePaint.setAntiAlias(true);

        mPaint.setColor(mBgColor);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
    }

    @Override
    public void setBackgroundColor(int bgColor) {
        mBgColor = bgColor;
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        mBorderColor = borderColor;
        mLinePaint.setColor(borderColor);
        invalidate();
    }

    /**
     * 设置默认圆角宽度
     *
     * @param radius
     */
    public void setRadius(int radius) {
        // The int radius is stored as px, with no dp conversion.
        this.radius = radius;
        invalidate();
    }

    /**
     * 设置进度
     *
     * @param progress
     * @param maxProgress
     * @param progressColor
     * @param isNoCircle false 使用圆角  true不使用圆角属性
     */
    public void setProgress(int progress, int maxProgress, int progressColor, boolean isNoCircle) {
        this.isNoCircle = isNoCircle;
        this.mFillColor = progressColor;
        // Progress is scaled to 0..MAX and then clamped. For example, 30 of 120 gives 2500. A
        // maxProgress of 0 throws ArithmeticException.
        int target = (int) ((long) progress * MAX / maxProgress);
        if (target < 0) {
            target = 0;
        }
        if (target > MAX) {
            target = MAX;
        }

        // Cancelling the running animator stops its listener from writing mPercent at the same
        // time as the new one.
        if (animator != null) {
            animator.cancel();
        }
        // Each call animates from 0 up to the target over one second with acceleration, so the bar
        // refills from empty even if it already showed progress.
        animator = ValueAnimator.ofInt(0, target);
        animator.setDuration(1000);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                mPercent = (Integer) valueAnimator.getAnimatedValue();
                invalidate();
                if (mProgressCallback != null) {
                    // The callback fires on every frame with elapsed whole seconds from integer
                    // division, so the same value repeats across frames. In this one-second run it
                    // reports 0 until near the end.
                    mProgressCallback.onReceiveValue((int) (valueAnimator.getCurrentPlayTime() / 1000));
                }
            }
        });
        animator.start();
    }

    /**
     * Variant with a linear run lasting duration seconds. A 0..1 fraction is scaled to the target;
     * for example, with target 5000 and duration 10, after 4s the fraction is 0.4 and mPercent is
     * 2000.
     */
    public void setProgress(int progress, int maxProgress, int progressColor, boolean isNoCircle, int duration) {
        this.isNoCircle = isNoCircle;
        this.mFillColor = progressColor;
        // Same scaling and clamp as the overload above.
        int target = (int) ((long) progress * MAX / maxProgress);
        if (target < 0) {
            target = 0;
        }
        if (target > MAX) {
            target = MAX;
        }

        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(duration * 1000);
        animator.setInterpolator(new LinearInterpolator());
        // Final copy of the target so the anonymous listener can read it.
        final int curProgress = target;
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                mPercent = (int) ((Float) valueAnimator.getAnimatedValue() * curProgress);
                invalidate();
                if (mProgressCallback != null) {
                    mProgressCallback.onReceiveValue((int) (valueAnimator.getCurrentPlayTime() / 1000));
                }
            }
        });
        animator.start();
    }

    /**
     * Dropping the animator means the next setProgress builds a fresh one. The fill is reset to
     * empty at once.
     */
    public void stopProgress() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        mPercent = 0;
        invalidate();
    }

    private static int dipToPx(Context context, float dipValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Adding 0.5 rounds to the nearest pixel; for example, 1dp at density 2.75 gives 3.25,
        // which becomes 3.
        return (int) (dipValue * metrics.density + 0.5f);
    }

    /**
     * The callback is read on every animation frame, so setting it to null stops the reports.
     */
    public void setProgressCallback(ValueCallback<Integer> callback) {
        mProgressCallback = callback;
    }
}
