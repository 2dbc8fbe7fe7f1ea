/*
 * A LinearLayout that paints its own filled rounded rectangle in a chosen colour and corner
 * radius. Both constructors run initArray, which turns drawing on and reads the two values from
 * XML attributes; the setters change them later and request a redraw. onDraw paints the shape only
 * when the radius is non-zero, and since it runs before children are drawn, the shape sits behind
 * them.
 */
package com.ixvirio.app.classes.home.view.wiget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ixvirio.app.R;

public class RoundRectangleLayout extends LinearLayout {


    /**
     * Corner radius in pixels; 0 means onDraw paints nothing of its own.
     */
    private int radius = 0;
    private int backgroundColour;

    public RoundRectangleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initArray(context, attrs);
    }


    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public RoundRectangleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initArray(context, attrs);
    }

    public void setBackgroundColour(int backgroundColour) {
        this.backgroundColour = backgroundColour;
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    private void initArray(Context context, AttributeSet attrs) {
        // A ViewGroup skips onDraw by default, so this must run even when there are no attributes.
        setWillNotDraw(false);
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundRectangleLayout);
        try {
            // Index 1 is read as a pixel dimension defaulting to 0, index 0 as a colour defaulting
            // to opaque white.
            radius = typedArray.getDimensionPixelSize(1, 0);
            backgroundColour = typedArray.getColor(0, 0xFFFFFFFF);
        } finally {
            // Recycling in finally returns the array even if a read throws.
            typedArray.recycle();
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (radius == 0) {
            return;
        }

        // Four circles inset by the radius round the corners, and two crossing rectangles fill the
        // rest; for 100x60 with radius 10, circles sit at (10,10), (90,10), (10,50), (90,50), and
        // the rectangles span 0..100 by 10..50 and 10..90 by 0..60.
        Paint paint = new Paint();
        paint.setColor(backgroundColour);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        canvas.drawCircle(radius, radius, radius, paint);
        canvas.drawCircle(getWidth() - radius, radius, radius, paint);
        canvas.drawCircle(radius, getHeight() - radius, radius, paint);
        canvas.drawCircle(getWidth() - radius, getHeight() - radius, radius, paint);

        canvas.drawRect(0, radius, getWidth(), getHeight() - radius, paint);
        canvas.drawRect(radius, 0, getWidth() - radius, getHeight(), paint);
    }
}
