package com.ixvirio.app.ui.component.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ixvirio.app.utils.imageloader.ImageDisplayUtils;
import com.ixvirio.app.utils.imageloader.listener.ImageDisplayListener;

/**
 * An avatar under the calls of the newer screens; the view itself is com.ixvirio.app.widget.AvatarView.
 */
public class AvatarView extends com.ixvirio.app.widget.AvatarView {

    public AvatarView(Context context) {
        super(context);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the picture at url in a circle. */
    public void setRoundedImage(String url) {
        setImageUrl(url, true);
    }

    /** Shows the picture at url as it is. */
    public void setImgage(String url) {
        setImageUrl(url, false);
    }

    /** Shows the picture at url as it is and tells the listener how the load went. */
    public void setImgage(String url, ImageDisplayListener listener) {
        ImageDisplayUtils.showImageWithUrl(this, url, listener);
    }
}
