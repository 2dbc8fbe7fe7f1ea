/*
 * Draws a run of text inside a filled rounded box within spanned text. getSize and draw both
 * measure the text at the span's own pixel text size, so the width reserved in the line matches
 * the box that is drawn. The box adds the padding on each side of the text.
 */
package com.ixvirio.app.feature.forum.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.ixvirio.app.utils.extras.ScreenUtils;

public class RoundedBackgroundSpan extends ReplacementSpan {

    /**
     * Default radius only; both constructors overwrite mRadius with their radius argument.
     */
    private static int CORNER_RADIUS = 8;
    private int mRadius = CORNER_RADIUS;
    private int mBackgroundColor = 0;
    private int mTextColor = 0;
    private int mTextSize;
    private int mPadding;

    public RoundedBackgroundSpan(Context context, int backgroundColorResId, int textColorResId, int textSize, int radius) {
        super();

        mBackgroundColor = context.getResources().getColor(backgroundColorResId);
        mTextColor = context.getResources().getColor(textColorResId);
        mTextSize = textSize;
        mRadius = radius;

        // This constructor fixes the padding at 3 dp converted to pixels, while the other takes
        // the padding in pixels directly.
        mPadding = ScreenUtils.dip2px(context, 3);
    }

    public RoundedBackgroundSpan(Context context, int backgroundColorResId, int textColorResId, int textSize, int radius, int padding) {
        super();

        mBackgroundColor = context.getResources().getColor(backgroundColorResId);
        mTextColor = context.getResources().getColor(textColorResId);
        mTextSize = textSize;
        mRadius = radius;
        mPadding = padding;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        // Width is measured at this span's text size, as draw sets it, plus the padding on both
        // sides of the box. fm is left untouched, so line height is unchanged.
        paint.setTextSize(mTextSize);
        return (Math.round(measureText(paint, text, start, end) + 2 * mPadding));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,float x,
                     int top, int y, int bottom, Paint paint) {

        paint.setTextSize(mTextSize);
        // The box is the text size plus twice the padding plus 6 px tall and starts one padding
        // below the line top: with textSize 30, padding 3 and top 0, it spans y 3 to 42.
        RectF oval = new RectF(x, top + mPadding,
                x + measureText(paint, text, start, end) + 2 * mPadding,
                top + mTextSize + 2 * mPadding + 6);

        paint.setColor(mBackgroundColor);
        canvas.drawRoundRect(oval, mRadius, mRadius, paint);

        paint.setColor(mTextColor);
        // The text starts one padding in from the box edge and sits 2 px above the baseline.
        canvas.drawText(text, start, end, x+mPadding, y-2, paint);
    }

    private float measureText(Paint paint, CharSequence text, int start, int end) {
        return paint.measureText(text, start, end);
    }


}
