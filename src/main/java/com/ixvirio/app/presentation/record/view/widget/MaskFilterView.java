/*
 * Text view that paints a filled circle, black by default, with a half-transparent white blur
 * around it, and draws its text on top. setBlurType picks the blur style and
 * setCircleBackgroundColor sets the fill colour; each change redraws.
 */
package com.ixvirio.app.presentation.record.view.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class MaskFilterView extends AppCompatTextView {

    private RectF rectf = new RectF();
    private int mBackgroundColor = 0xFF000000;

    private Paint defaultPaint;
    private Paint lightPaint;

    private int blur_radius;

    public MaskFilterView(Context context) {
        super(context);
        init(context);
    }

    public MaskFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // 10dp in pixels; the halo reaches about this far beyond the circle, so padding is what
        // keeps it inside the view bounds.
        blur_radius = dipToPx(context, 10);

        lightPaint = new Paint();

        // BlurMaskFilter needs software rendering
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        lightPaint.setColor(0x80FFFFFF);
        lightPaint.setMaskFilter(new BlurMaskFilter(blur_radius, BlurMaskFilter.Blur.OUTER));

        defaultPaint = new Paint();
        defaultPaint.setAntiAlias(true);
        defaultPaint.setStyle(Paint.Style.FILL);
        defaultPaint.setColor(mBackgroundColor);
        defaultPaint.setStrokeWidth(dipToPx(context, 1));

        // Replaces the OUTER filter set above, so views start in SOLID mode.
        setBlurType(2);
    }

    /**
     * 0 is inner, 1 normal, 2 solid and 3 outer; other values keep the current filter but still
     * redraw.
     */
    public void setBlurType(int type) {
        switch (type) {
            case 0:
                lightPaint.setMaskFilter(new BlurMaskFilter(blur_radius, BlurMaskFilter.Blur.INNER));
                break;
            case 1:
                lightPaint.setMaskFilter(new BlurMaskFilter(blur_radius, BlurMaskFilter.Blur.NORMAL));
                break;
            case 2:
                lightPaint.setMaskFilter(new BlurMaskFilter(blur_radius, BlurMaskFilter.Blur.SOLID));
                break;
            case 3:
                lightPaint.setMaskFilter(new BlurMaskFilter(blur_radius, BlurMaskFilter.Blur.OUTER));
                break;
            default:
                break;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        int size = Math.min(width, height);

        // A square of side min(width, height) from the top-left, inset by padding.
        rectf.set(getPaddingLeft(),
                getPaddingTop(),
                size - getPaddingRight(),
                size - getPaddingBottom());

        int centerX = width / 2;
        int centerY = height / 2;

        // The blur is drawn first and an opaque fill over it, so only the part outside the circle
        // stays visible; the text is drawn last.
        canvas.drawArc(rectf, -90, 360, false, lightPaint);
        canvas.drawArc(rectf, -90, 360, false, defaultPaint);
        super.onDraw(canvas);
    }

    /**
     * Changes only the paint; mBackgroundColor keeps its initial value.
     */
    public void setCircleBackgroundColor(int color){
        defaultPaint.setColor(color);
        invalidate();
    }

    private static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
