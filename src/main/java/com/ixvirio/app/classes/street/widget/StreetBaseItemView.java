package com.ixvirio.app.classes.street.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A row of a grouped list, drawing its own divider lines on a white background. Its position in
 * the group picks the lines: 0 a lone row (lines above and below), 1 a row in the middle (a line
 * below), 2 the first row (lines above and below). A short line starts 15dp in from the left.
 */
public class StreetBaseItemView extends RelativeLayout {

    private final Paint linePaint = new Paint();
    private boolean topShortLine;
    private boolean bottomShortLine;
    private boolean drawTop = true;
    private boolean drawBottom = true;

    public StreetBaseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(0xFFE5E5E5);
        linePaint.setStrokeWidth(1);
        setBackgroundColor(0xFFFFFFFF);
        setWillNotDraw(false);
    }

    public void setisTopShortLine(boolean shortLine) {
        this.topShortLine = shortLine;
        invalidate();
    }

    public void setisBottomShortLine(boolean shortLine) {
        this.bottomShortLine = shortLine;
        invalidate();
    }

    public void setBackgroundWithPosition(int position) {
        drawTop = position != 1;
        drawBottom = true;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float inset = 15 * getResources().getDisplayMetrics().density;
        if (drawTop) {
            canvas.drawLine(topShortLine ? inset : 0, 0, getWidth(), 0, linePaint);
        }
        if (drawBottom) {
            canvas.drawLine(bottomShortLine ? inset : 0, getHeight() - 1, getWidth(), getHeight() - 1, linePaint);
        }
    }
}
