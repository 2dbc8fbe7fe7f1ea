package com.ixvirio.app.presentation.home.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.Locale;

/**
 * The music player's seek bar, in seconds: a track, the part already cached and the part played,
 * with a bubble at the play position that shows its time as mm:ss. Dragging the bubble reports
 * the new position to the listener when the finger lifts.
 */
public class CustomSeekBar extends View {

    public interface IProgressListener {
        void progress(int pro);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cachePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progressBarHeight;
    private float cacheProgressBarHeight;
    private int maxProgress;
    private int progress;
    private int cacheProgress;
    private boolean dragging;
    private IProgressListener progressListener;

    public CustomSeekBar(Context context) {
        this(context, null);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBarHeight = dp(1);
        cacheProgressBarHeight = dp(1.5f);
        trackPaint.setColor(0xFF888888);
        cachePaint.setColor(0xFFFFFFFF);
        bubblePaint.setColor(0xFFFFFFFF);
        textPaint.setColor(0xFF000000);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(sp(10));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public void setProgressBarHeight(int heightDp) {
        progressBarHeight = dp(heightDp);
        invalidate();
    }

    public void setCacheProgressBarHeight(float heightDp) {
        cacheProgressBarHeight = dp(heightDp);
        invalidate();
    }

    public void setProgressBarColor(int colorRes) {
        trackPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    public void setCacheProgressBarColor(int colorRes) {
        cachePaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    public void setTextBgColor(int colorRes) {
        bubblePaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    public void setTextColor(int colorRes) {
        textPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    public void setTextSize(int textSizeSp) {
        textPaint.setTextSize(sp(textSizeSp));
        invalidate();
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    /**
     * Moves the play position, unless the user is dragging it.
     */
    public void progress(int progress) {
        if (!dragging) {
            this.progress = clamp(progress);
            invalidate();
        }
    }

    public void cacheProgress(int cacheProgress) {
        this.cacheProgress = clamp(cacheProgress);
        invalidate();
    }

    public void setProgressListener(IProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    private int clamp(int value) {
        return Math.max(0, Math.min(value, maxProgress));
    }

    private float bubbleWidth() {
        return textPaint.measureText("00:00") + dp(8);
    }

    private float xOf(int value) {
        float half = bubbleWidth() / 2;
        float width = getWidth() - 2 * half;
        return half + (maxProgress <= 0 ? 0 : width * value / maxProgress);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float half = bubbleWidth() / 2;
        canvas.drawRect(half, cy - progressBarHeight / 2, getWidth() - half, cy + progressBarHeight / 2, trackPaint);
        canvas.drawRect(half, cy - cacheProgressBarHeight / 2, xOf(cacheProgress), cy + cacheProgressBarHeight / 2, cachePaint);
        float x = xOf(progress);
        float textHeight = textPaint.descent() - textPaint.ascent();
        RectF bubble = new RectF(x - half, cy - textHeight / 2 - dp(2), x + half, cy + textHeight / 2 + dp(2));
        canvas.drawRoundRect(bubble, bubble.height() / 2, bubble.height() / 2, bubblePaint);
        String text = String.format(Locale.US, "%02d:%02d", progress / 60, progress % 60);
        canvas.drawText(text, x, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (maxProgress <= 0) {
            return false;
        }
        float half = bubbleWidth() / 2;
        float width = Math.max(1, getWidth() - 2 * half);
        int value = clamp(Math.round((event.getX() - half) / width * maxProgress));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                progress = value;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                dragging = false;
                progress = value;
                invalidate();
                if (progressListener != null) {
                    progressListener.progress(value);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
