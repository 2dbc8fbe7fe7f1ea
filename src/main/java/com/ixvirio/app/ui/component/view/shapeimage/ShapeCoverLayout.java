package com.ixvirio.app.ui.component.view.shapeimage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame whose children are cut to the shape of its background (a rounded picture with its
 * progress drawn over it).
 */
public class ShapeCoverLayout extends FrameLayout {

    public ShapeCoverLayout(Context context) {
        this(context, null);
    }

    public ShapeCoverLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipToOutline(true);
    }
}
