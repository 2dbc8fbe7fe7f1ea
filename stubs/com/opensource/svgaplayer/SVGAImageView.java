package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the SVGA player view (the SVGA player is not served by any registry). No SVGA
 * animation is decoded here, so there are no frames to play: starting plays nothing.
 */
public class SVGAImageView extends ImageView {
    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(SVGACallback callback) {
    }

    public void setLoops(int loops) {
    }

    public void startAnimation() {
    }

    public void stopAnimation() {
    }
}
