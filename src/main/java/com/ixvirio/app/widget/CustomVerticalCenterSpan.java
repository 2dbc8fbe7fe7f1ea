package com.ixvirio.app.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

/**
 * Draws its text at the given size (px), centred on the line's middle rather than on its baseline, so
 * that smaller text beside larger text stands level with the larger text's middle.
 */
public class CustomVerticalCenterSpan extends ReplacementSpan {
    private final int textSize;

    public CustomVerticalCenterSpan(int textSize) {
        this.textSize = textSize;
    }

    private TextPaint sized(Paint paint) {
        TextPaint textPaint = new TextPaint(paint);
        textPaint.setTextSize(textSize);
        return textPaint;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return (int) sized(paint).measureText(text, start, end);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        TextPaint textPaint = sized(paint);
        Paint.FontMetricsInt own = textPaint.getFontMetricsInt();
        Paint.FontMetricsInt line = paint.getFontMetricsInt();
        float lineMiddle = y + (line.ascent + line.descent) / 2f;
        float baseline = lineMiddle - (own.ascent + own.descent) / 2f;
        canvas.drawText(text, start, end, x, baseline, textPaint);
    }
}
