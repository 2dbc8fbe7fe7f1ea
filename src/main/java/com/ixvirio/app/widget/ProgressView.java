/*
 * Indeterminate ProgressBar whose spinner is picked by a style number: WHITE_STYLE (0) is white,
 * GREY_STYLE (1) is grey, and any other value gives the circle animation. The XML constructor
 * reads the style from the first ProgressView attribute (default 0) and applies it. The
 * one-argument constructor keeps ProgressBar's own drawable.
 */
package com.ixvirio.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.ixvirio.app.R;

/**
 * 自定义ProgressView
 */
public class ProgressView extends ProgressBar{

    public static int WHITE_STYLE = 0;
    public static int GREY_STYLE = 1;

    private int style = 0;

    public ProgressView(Context context) {
        super(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressView);
        try {
            style = typedArray.getInt(0, 0);
            invalidate();
        } finally {
            typedArray.recycle();
        }
        applyStyle(style);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        // GONE, unlike INVISIBLE, also frees the view's layout space.
        setVisibility(View.GONE);
    }

    /**
     * Only the drawable changes; the style field keeps the value read in the constructor.
     */
    public void applyStyle(int style) {
        if(style == WHITE_STYLE){
            setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_view_white_anim));
        }else if(style == GREY_STYLE){
            setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_view_grey_anim));
        }else{
            setIndeterminateDrawable(getResources().getDrawable(R.drawable.widget_progress_circle_anim));
        }
    }
}
