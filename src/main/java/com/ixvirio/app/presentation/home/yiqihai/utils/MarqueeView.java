package com.ixvirio.app.presentation.home.yiqihai.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * One line of text that rolls from right to left, over and over, by textSpeed pixels a frame,
 * until stopRoll(). With resetLocation each new content starts again at the right edge.
 */
public class MarqueeView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String content = "";
    private float textSpeed = 1f;
    private float offsetX;
    private boolean rolling;
    private boolean resetLocation = true;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        if (resetLocation || !rolling) {
            offsetX = getWidth();
        }
        rolling = true;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldw == 0) {
            offsetX = w;
        }
    }

    public void setTextSpeed(float textSpeed) {
        this.textSpeed = textSpeed;
    }

    public void setResetLocation(boolean resetLocation) {
        this.resetLocation = resetLocation;
    }

    public void stopRoll() {
        rolling = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = (getHeight() - paint.descent() - paint.ascent()) / 2;
        canvas.drawText(content, offsetX, y, paint);
        if (!rolling) {
            return;
        }
        offsetX -= textSpeed;
        if (offsetX < -paint.measureText(content)) {
            offsetX = getWidth();
        }
        postInvalidateOnAnimation();
    }
}
