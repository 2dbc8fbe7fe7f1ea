package com.ixvirio.app.ui.component.view.shapeimage;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A picture in a circle, a rounded rectangle or an oval: the home's ShapedImageView under the ui
 * package's name.
 */
public class ShapeImageView extends com.ixvirio.app.presentation.home.view.widget.ShapedImageView {

    public ShapeImageView(Context context) {
        super(context);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
