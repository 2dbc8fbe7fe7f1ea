package com.ixvirio.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.youth.banner.indicator.BaseIndicator;

/**
 * A banner's indicator that shows the page as text, "n/total" (from 1), white on a dark pill.
 */
public class NumIndicator extends BaseIndicator {

    private final Paint mBackground = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mPadding;

    public NumIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mPadding = 8 * density;
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(12 * density);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mBackground.setColor(0x80000000);
    }

    private String text() {
        return (config.getCurrentPosition() + 1) + "/" + config.getIndicatorSize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        setMeasuredDimension((int) (mPaint.measureText(text()) + 2 * mPadding),
                (int) (metrics.descent - metrics.ascent + mPadding));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (config.getIndicatorSize() <= 1) {
            return;
        }
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, mBackground);
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        float baseline = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(text(), getWidth() / 2f, baseline, mPaint);
    }
}
