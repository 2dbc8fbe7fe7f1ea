/*
 * Draws a rounded horizontal progress bar inside the view's padding. Each frame clips to a rounded
 * rectangle, draws a grey outline and the background fill, then draws a fill whose width is a
 * percentage of the inner width. setProgress stores the fill color and shape flag, turns progress
 * into a 0–100 percent, and animates mPercent from 0 up to that value over one second. Each
 * animation step calls invalidate, so onDraw repaints with the new width. setBgColor changes only
 * the background color and repaints.
 */
package com.ixvirio.app.presentation.million.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

public class HorizontalProgressBar extends RelativeLayout {
    private Paint mPaint;
    private Paint mLinePaint;
    private int mBgColor;
    private int mFillColor;
    /**
     * Percent of the inner width to fill, 0 to 100; only the animator in setProgress writes it.
     */
    private int mPercent = 0;
    RectF rectF = new RectF();
    /**
     * The same corner radius is used for the clip path, the outline, the background and the
     * rounded fill.
     */
    float radius = 100.0f;
    /**
     * When true, the fill is drawn as a plain rectangle, but the rounded clip still shapes its
     * left end, so only the leading edge is square.
     */
    private boolean isNoCircle;

    public HorizontalProgressBar(Context context) {
        super(context);
        initPaint(context);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        Path path = new Path();
        rectF.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        path.addRoundRect(rectF, new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, Path.Direction.CW);
        // Everything drawn until restore stays inside the rounded shape, including the square fill
        // used when isNoCircle is set.
        canvas.clipPath(path);
        mPaint.setStyle(Paint.Style.STROKE);
        rectF.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        canvas.drawRoundRect(rectF, radius, radius, mLinePaint);
        mPaint.setColor(mBgColor);
        mPaint.setStyle(Paint.Style.FILL);
        rectF.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        canvas.drawRoundRect(rectF, radius, radius, mPaint);
        mPaint.setPathEffect(null);
        mPaint.setColor(mFillColor);
        mPaint.setStyle(Paint.Style.FILL);
        // Worked example: mPercent 45 gives 0.45; for a width of 200 with 10 px padding on each
        // side, the inner width is 180, so the fill's right edge is 10 + 81 = 91.
        float percent = mPercent * 1.0f / 100;
        rectF.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) * percent, getHeight() - getPaddingBottom());
        if (isNoCircle) {
            canvas.drawRect(rectF, mPaint);
        } else {
            canvas.drawRoundRect(rectF, radius, radius, mPaint);
        }
        // Restoring before super.onDraw keeps the clip from reaching anything the parent class
        // draws.
        canvas.restore();
        super.onDraw(canvas);
    }

    private void initPaint(Context context) {
        // ViewGroups skip onDraw by default, so without this the bar would never paint.
        setWillNotDraw(false);
        mPaint = new Paint();
        mLinePaint = new Paint();
        mLinePaint.setColor(Color.parseColor("#D3D3D3"));
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(dipToPx(context, 1));
        mLinePaint.setAntiAlias(true);
        // mBgColor is still 0 (fully transparent) here, so no background shows until setBgColor is
        // called.
        mPaint.setColor(mBgColor);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
    }

    /**
     * 设置进度条的背景颜色
     */
    public void setBgColor(int bgColor) {
        this.mBgColor = bgColor;
        invalidate();
    }


    /**
     * maxProgress must not be 0, because the integer division would throw. Example: progress 3 of
     * 8 gives 300 / 8 = 37 percent, since the remainder is dropped. Each call starts a fresh
     * animation from 0.
     */
    public void setProgress(int progress, int maxProgress, int progressColor, boolean isNoCircle) {
        this.isNoCircle = isNoCircle;
        mFillColor = progressColor;
        int tmpProgress = progress * 100 / maxProgress;
        if (tmpProgress < 0) {
            tmpProgress = 0;
        }
        // Negative results were raised to 0 above, and anything over 100 is capped here, so the
        // animated value stays within 0–100.
        ValueAnimator animator = ValueAnimator.ofInt(0, tmpProgress <= 100 ? tmpProgress : 100);
        animator.setDuration(1000);
        // The fill starts slowly and speeds up toward the target.
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofInt animates Integer values, so this cast holds.
                mPercent = (int) animation.getAnimatedValue();
                invalidate();
                Log.d("CCCC", "mPercent=" + mPercent);
            }
        });
        animator.start();
    }

    private static int dipToPx(Context context, float dip) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: at a density of 2.75, 1 dp gives 3.25, which
        // becomes 3.
        return (int) (dip * scale + 0.5f);
    }

}
