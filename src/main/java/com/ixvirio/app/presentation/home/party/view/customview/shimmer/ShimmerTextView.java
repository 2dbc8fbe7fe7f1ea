package com.ixvirio.app.presentation.home.party.view.customview.shimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose text can carry a moving band of the reflection color over its primary color.
 * Shimmer moves the band by setting the gradient's x offset while it runs.
 */
public class ShimmerTextView extends AppCompatTextView {

    private int primaryColor;
    private int reflectionColor;
    private float gradientX;
    private boolean shimmering;
    private LinearGradient gradient;
    private final Matrix matrix = new Matrix();

    public ShimmerTextView(Context context) {
        this(context, null);
    }

    public ShimmerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        primaryColor = getCurrentTextColor();
        reflectionColor = primaryColor;
    }

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
        setTextColor(primaryColor);
        gradient = null;
        invalidate();
    }

    public void setReflectionColor(int reflectionColor) {
        this.reflectionColor = reflectionColor;
        gradient = null;
        invalidate();
    }

    public boolean isShimmering() {
        return shimmering;
    }

    void setShimmering(boolean shimmering) {
        this.shimmering = shimmering;
        if (!shimmering) {
            getPaint().setShader(null);
        }
        invalidate();
    }

    void setGradientX(float gradientX) {
        this.gradientX = gradientX;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shimmering) {
            if (gradient == null) {
                float w = Math.max(getWidth(), 1);
                gradient = new LinearGradient(-w, 0, 0, 0,
                        new int[]{primaryColor, reflectionColor, primaryColor},
                        new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
            }
            matrix.setTranslate(gradientX, 0);
            gradient.setLocalMatrix(matrix);
            getPaint().setShader(gradient);
        }
        super.onDraw(canvas);
    }
}
