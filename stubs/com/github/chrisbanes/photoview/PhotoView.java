package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Stand-in for PhotoView (not served by the registry here): an image view whose scale can be set; it does not pinch-zoom. */
public class PhotoView extends ImageView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getMinimumScale() {
        return 1f;
    }

    public void setScale(float scale, boolean animate) {
        setScaleX(scale);
        setScaleY(scale);
    }
}
