/*
 * Draws a circular arc showing progress as a fraction of an amount, starting at the top and
 * sweeping clockwise. Stroke width and color come from XML attributes, with defaults of 10 px and
 * black. onLayout fits a square drawing box centred in the view and inset by half the stroke.
 * setProgress stores new values and triggers a redraw.
 */
package com.ixvirio.app.classes.chat.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixvirio.app.R;

/**
 * 圆形的进度条
 */

public class RecordProgressView extends View {

    /**
     * Kept as an int, so a fractional dimension from XML is truncated.
     */
    private int mStrokeWidth;
    private Paint mPaint;
    private RectF mRectF;
    private float mProgress;
    /**
     * The value that maps to a full circle; it is never zero, which keeps the sweep division in
     * onDraw finite.
     */
    private float mAmount;

    public RecordProgressView(Context context) {
        super(context);
        init(null);
    }

    public RecordProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public RecordProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // All three constructors route here; when attrs is null, the defaults below are used
        // unchanged.
        mAmount = 1f;
        mProgress = 0;
        mStrokeWidth = 10;
        int color = Color.BLACK;
        if (attrs != null) {
            TypedArray attributes = getContext().getResources().obtainAttributes(attrs, R.styleable.RecordProgressView);
            mStrokeWidth = (int) attributes.getDimension(R.styleable.RecordProgressView_progressBarWidth, mStrokeWidth);
            color = attributes.getColor(R.styleable.RecordProgressView_progressBarColor, Color.BLACK);
            attributes.recycle();
        }
        mRectF = new RectF();
        mPaint = new Paint();
        mPaint.setColor(color);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
    }

    public void setProgress(float progress, float amount) {
        mProgress = progress;
        // An amount of zero becomes 1 to avoid dividing by zero. Progress is not clamped, so a
        // progress above amount gives a sweep above 360 degrees.
        mAmount = amount == 0 ? 1 : amount;
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Example: a 200x100 view with a stroke of 10 gives the rect (55, 5, 145, 95). That is a
        // square centred horizontally, with the whole stroke inside the view.
        if (getWidth() > getHeight()) {
            mRectF.set((getWidth() - getHeight()) / 2f + mStrokeWidth / 2f, mStrokeWidth / 2f, getWidth() - (getWidth() - getHeight()) / 2f - mStrokeWidth / 2f, getHeight() - mStrokeWidth / 2f);
        } else {
            mRectF.set(mStrokeWidth / 2f, (getHeight() - getWidth()) / 2f + mStrokeWidth / 2f, getWidth() - mStrokeWidth / 2f, getHeight() - (getHeight() - getWidth()) / 2f - mStrokeWidth / 2f);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The sweep is 360 * progress / amount degrees; for example, a progress of 3 with an
        // amount of 12 draws a 90 degree quarter ring starting at the top.
        canvas.drawArc(mRectF, -90, 360 * mProgress / mAmount, false, mPaint);
    }
}
