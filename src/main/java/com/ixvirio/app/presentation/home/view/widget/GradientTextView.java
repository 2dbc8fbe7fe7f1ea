/*
 * Paints its text with a horizontal linear gradient that runs from a start color to an end color
 * across the view's width. The colors come from the gtvStartColor and gtvEndColor XML attributes
 * and default to black, or they can be set later with the setters. The gradient shader is rebuilt
 * when the size changes and on each setter call. onDraw puts the cached shader back on the paint
 * before the normal text drawing.
 */
package com.ixvirio.app.presentation.home.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixvirio.app.R;

public class GradientTextView extends AppCompatTextView {

    private int startColor;

    private int endColor;

    private Rect textRect;

    private Shader shader;

    public GradientTextView(Context context) {
        super(context);
        init(context, null, -1);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        textRect = new Rect();
        startColor = Color.BLACK;
        endColor = Color.BLACK;
        if (attrs != null) {
            final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView);
            startColor = array.getColor(R.styleable.GradientTextView_gtvStartColor, startColor);
            endColor = array.getColor(R.styleable.GradientTextView_gtvEndColor, endColor);
            array.recycle();
        }
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
        // Before the first layout getWidth() is 0, which gives a zero-length gradient.
        // onSizeChanged rebuilds it later with the real width.
        renderColor(getWidth());
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
        renderColor(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        renderColor(w);
    }

    private void renderColor(int width) {
        final TextPaint paint = getPaint();
        final String text = getText().toString();
        paint.getTextBounds(text, 0, text.length(), textRect);
        // The gradient runs from x 0 to the full width at a fixed y, so the color changes only
        // left to right. REPEAT tiles it again past the width.
        shader = new LinearGradient(
                0, 0, width, 0,
                new int[]{startColor, endColor},
                null, Shader.TileMode.REPEAT);
        paint.setShader(shader);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final TextPaint paint = getPaint();
        // The shader stays null until the first renderColor call. Until then the text draws with
        // the paint's normal color.
        if (shader != null) {
            paint.setShader(shader);
        }
        super.onDraw(canvas);
    }
}
