package com.shizhefei.view.largeimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.shizhefei.view.largeimage.factory.BitmapDecoderFactory;

import java.io.IOException;

/**
 * Stand-in for shizhefei's LargeImageView (not served by any registry): shows an image across its
 * width, keeping its proportions; a file source is decoded no wider than the view. It is not cut
 * into tiles, and it does not zoom.
 */
public class LargeImageView extends View {
    /** The load type told to the listener. */
    public static final int LOAD_TYPE_IMAGE = 1;
    private Drawable drawable;
    private BlockImageLoader.OnLoadStateChangeListener listener;

    public LargeImageView(Context context) {
        super(context);
    }

    public LargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadStateChangeListener(BlockImageLoader.OnLoadStateChangeListener listener) {
        this.listener = listener;
    }

    public void setImage(Bitmap bitmap) {
        show(new BitmapDrawable(getResources(), bitmap));
    }

    public void setImage(Drawable image) {
        show(image);
    }

    public void setImage(int drawableRes) {
        show(getContext().getDrawable(drawableRes));
    }

    public void setImage(BitmapDecoderFactory factory) {
        if (listener != null) {
            listener.onLoadStart(LOAD_TYPE_IMAGE, factory);
        }
        try {
            Bitmap bitmap = factory.decode(getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels);
            show(new BitmapDrawable(getResources(), bitmap));
            if (listener != null) {
                listener.onLoadFinished(LOAD_TYPE_IMAGE, factory, true, null);
            }
        } catch (IOException e) {
            if (listener != null) {
                listener.onLoadFinished(LOAD_TYPE_IMAGE, factory, false, e);
            }
        }
    }

    private void show(Drawable image) {
        drawable = image;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        if (drawable != null && drawable.getIntrinsicWidth() > 0
                && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawable != null) {
            // A drawable without a size of its own (a colour) fills the view.
            int height = drawable.getIntrinsicWidth() > 0
                    ? getWidth() * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth() : getHeight();
            drawable.setBounds(0, 0, getWidth(), height);
            drawable.draw(canvas);
        }
    }
}
