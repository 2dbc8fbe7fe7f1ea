/*
 * Draws a rounded rectangle outline, 1 dp wide with 6 dp corners, whose stroke is painted with a
 * horizontal linear gradient of the colors given to setColors. onLayout builds the gradient across
 * the current width each time the layout bounds change, and onDraw strokes the rectangle with that
 * shader. Colors set after the last size-changing layout are not applied until the next one.
 */
package com.ixvirio.app.presentation.home.party.view.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.dorrotro.lib.utils.SizeUtils;

public class GradientRoundSquare extends View {
    private Paint paint;

    /**
     * Passed to LinearGradient with null positions, so the colors are spread evenly from left to
     * right; that constructor needs at least two entries.
     */
    private int[] colors = new int[2];

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public GradientRoundSquare(Context context) {
        this(context, null);
    }

    public GradientRoundSquare(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientRoundSquare(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        int paintWidth = SizeUtils.dp2px(1);
        paint.setStrokeWidth(paintWidth);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);

        // Insets the rect by half the stroke so the stroke, which is centred on the path, stays
        // inside the view. At density 3 the stroke is 3 px, and integer division gives an inset of
        // 1 px, so the right edge sits at width - 1.
        int startLeft = paintWidth / 2;
        int endRight = width - paintWidth / 2;
        int startTop = paintWidth / 2;
        int endBottom = height - paintWidth / 2;
        RectF rectF = new RectF(startLeft, startTop, endRight, endBottom);

        canvas.drawRoundRect(rectF, SizeUtils.dp2px(6), SizeUtils.dp2px(6), paint);
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            // The gradient spans x from 0 to the full width and clamps beyond it, so the outline
            // goes from the first color at the left edge to the last color at the right edge.
            Shader shader = new LinearGradient(0, 0, getWidth(), 0, colors, null, Shader.TileMode.CLAMP);
            paint.setShader(shader);
        }
    }
}
