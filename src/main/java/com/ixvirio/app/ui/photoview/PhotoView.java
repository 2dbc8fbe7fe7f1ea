package com.ixvirio.app.ui.photoview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A zoomable picture: the photo view library's PhotoView under the ui package's name.
 */
public class PhotoView extends com.github.chrisbanes.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
