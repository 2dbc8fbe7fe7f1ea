/*
 * Draws a horizontal bar, mLineWidth thick and centred vertically: a progress-coloured segment
 * from the left and a background-coloured segment to the right, each ending in a half-circle cap.
 * The split point depends on the view width, so the segment rectangles are recomputed in onLayout
 * and on every setProgress call; before the first layout the width is zero and only onLayout
 * yields usable geometry. Colours and thickness come from XML attributes, defaulting to white,
 * black and 10 px.
 */
package com.ixvirio.app.presentation.theme.view.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixvirio.app.R;

public class ThemeDownloadProgressView extends View {

    private Paint mProgressPaint;
    private Paint mBgPaint;
    private RectF mStartRect;
    private Rect mProgressRect;
    private Rect mBgRect;
    private RectF mEndRect;
    /**
     * Bar thickness in pixels, also the diameter of both end caps.
     */
    private int mLineWidth;
    /**
     * The filled fraction is mProgress / mAmount.
     */
    private float mProgress;
    private float mAmount;


    public ThemeDownloadProgressView(Context context) {
        super(context);
        init(null);
    }

    public ThemeDownloadProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ThemeDownloadProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(21)
    public ThemeDownloadProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        mProgressPaint = new Paint();
        mProgressPaint.setStyle(Paint.Style.FILL);
        mBgPaint = new Paint();
        mBgPaint.setStyle(Paint.Style.FILL);
        mStartRect = new RectF();
        mEndRect = new RectF();
        mProgressRect = new Rect();
        mBgRect = new Rect();
        mProgress = 0;
        // Starts at 1 so the ratio is defined before the first two-argument setProgress.
        mAmount = 1.0f;
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ThemeDownloadProgressView);
        if (null != array) {
            mProgressPaint.setColor(array.getColor(R.styleable.ThemeDownloadProgressView_progressColor, Color.WHITE));
            mBgPaint.setColor(array.getColor(R.styleable.ThemeDownloadProgressView_progressBgColor, Color.BLACK));
            mLineWidth = array.getDimensionPixelSize(R.styleable.ThemeDownloadProgressView_progressLineWidth, 10);
            array.recycle();
        } else {
            mProgressPaint.setColor(Color.WHITE);
            mBgPaint.setColor(Color.BLACK);
            mLineWidth = 10;
        }
    }

    public void setProgress(float progress, float amount) {
        this.mProgress = progress;
        this.mAmount = amount;
        // Split x = (width - lineWidth) * progress / amount + lineWidth / 2; e.g. width 210,
        // lineWidth 10, progress 30, amount 100 gives 200 * 0.3 + 5 = 65, so progress spans 5 to
        // 65 and background 65 to 205.
        mProgressRect.set(mLineWidth >> 1, (getHeight() >> 1) - (mLineWidth >> 1), ((int) ((getWidth() - mLineWidth) * mProgress / mAmount)) + (mLineWidth >> 1), (getHeight() >> 1) + (mLineWidth >> 1));
        mBgRect.set((int) ((getWidth() - mLineWidth) * mProgress / mAmount) + (mLineWidth >> 1), (getHeight() >> 1) - (mLineWidth >> 1), getWidth() - (mLineWidth >> 1), (getHeight() >> 1) + (mLineWidth >> 1));
        invalidate();
    }

    /**
     * Keeps the last amount, so only the numerator changes.
     */
    public void setProgress(float progress) {
        this.mProgress = progress;
        mProgressRect.set(mLineWidth >> 1, (getHeight() >> 1) - (mLineWidth >> 1), ((int) ((getWidth() - mLineWidth) * mProgress / mAmount)) + (mLineWidth >> 1), (getHeight() >> 1) + (mLineWidth >> 1));
        mBgRect.set((int) ((getWidth() - mLineWidth) * mProgress / mAmount) + (mLineWidth >> 1), (getHeight() >> 1) - (mLineWidth >> 1), getWidth() - (mLineWidth >> 1), (getHeight() >> 1) + (mLineWidth >> 1));
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Caps are lineWidth squares at each end; the bars start and stop at their centres, half a
        // line width in, so the half-circles join them flush.
        mStartRect.set(0, (getHeight() >> 1) - (mLineWidth >> 1), mLineWidth, (getHeight() >> 1) + (mLineWidth >> 1));
        mProgressRect.set(mLineWidth >> 1, (getHeight() >> 1) - (mLineWidth >> 1), ((int) ((getWidth() - mLineWidth) * mProgress / mAmount)) + (mLineWidth >> 1), (getHeight() >> 1) + (mLineWidth >> 1));
        mBgRect.set((int) ((getWidth() - mLineWidth) * mProgress / mAmount) + (mLineWidth >> 1), (getHeight() >> 1) - (mLineWidth >> 1), getWidth() - (mLineWidth >> 1), (getHeight() >> 1) + (mLineWidth >> 1));
        mEndRect.set(getWidth() - mLineWidth, (getHeight() >> 1) - (mLineWidth >> 1), getWidth(), (getHeight() >> 1) + (mLineWidth >> 1));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The left cap always uses the progress colour and the right cap the background colour, so
        // at zero progress a progress-coloured half-circle still shows on the left.
        canvas.drawArc(mStartRect, 90, 180, false, mProgressPaint);
        canvas.drawRect(mProgressRect, mProgressPaint);
        canvas.drawRect(mBgRect, mBgPaint);
        canvas.drawArc(mEndRect, -90, 180, false, mBgPaint);
    }
}
