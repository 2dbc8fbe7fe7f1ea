/*
 * A progress bar that draws the text "progress/max" in white 8 sp text, centered over the bar.
 * setProgress records the real value for the label, then raises small non-zero values so the
 * filled part stays visible.
 */
package com.ixvirio.app.presentation.home.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

public class HomeLvProgress extends ProgressBar {

    private Paint mTextPaint;

    private Rect mRect;

    private String mText;

    public HomeLvProgress(Context context) {
        super(context);
        init();
    }

    public HomeLvProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeLvProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.parseColor("#FFFFFF"));

        mTextPaint.setTextSize(sp2px(8));

        mRect = new Rect();
    }

    @Override
    public synchronized void setProgress(int progress) {
        // The label uses the value before any bump, so max 100 and progress 3 show "3/100" while
        // the bar fills to 10.
        setText(progress);
        float percent = (float) progress / (float) getMax();
        // Small non-zero progress is shown as at least 10% of the bar
        if(percent < 0.1 && progress > 0) {
            // The int cast truncates the result, so with max 5 the bump gives (int) 0.5, which is
            // 0.
            progress = (int)(getMax() * 0.1);
        }
        super.setProgress(progress);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.getTextBounds(mText, 0, mText.length(), mRect);

        // The text bounds sit above the baseline, so centerY is negative. For example, top -8 and
        // bottom 0 give a centerY of -4 and a baseline at height/2 + 4, which centers the glyphs
        // vertically.
        canvas.drawText(mText,getWidth() / 2, getHeight() / 2 - mRect.centerY(), mTextPaint);
    }

    private void setText(int progress) {
        mText =  progress + "/" + getMax();
    }

    private int sp2px(float spValue) {
        // Converts sp using the display metrics, so the size follows both the screen density and
        // the user's font scale.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, getResources().getDisplayMetrics());
    }
}
