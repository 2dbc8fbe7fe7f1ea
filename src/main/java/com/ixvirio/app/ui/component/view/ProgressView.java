package com.ixvirio.app.ui.component.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The loading wheel under the name and calls of the newer screens; the wheel itself is
 * com.ixvirio.app.widget.ProgressView. Its type is its style: grey on light ground, white on dark.
 */
public class ProgressView extends com.ixvirio.app.widget.ProgressView {
    public static final int TYPE_WHITE = 0;
    public static final int TYPE_GREY = 1;

    public ProgressView(Context context) {
        super(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(int type) {
        applyStyle(type);
    }
}
