/*
 * ImageView for avatars that defers loading until it is drawn. setImageUrl only records the URL
 * and raises loadRequested. The next onDraw, when getWidth() is known, calls
 * ImageLoader.displayAvatar once and marks the request loaded. A placeholder drawable from the
 * first AvatarView attribute is painted on every draw, after the image content and scaled to the
 * whole view.
 */
package com.ixvirio.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixvirio.app.R;
import com.ixvirio.app.utils.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 头像图片(带Loading)
 */
public class AvatarView extends ImageView {

    private Drawable placeholder = null;
    private boolean loadRequested = false;
    private String imageUrl = null;
    private boolean loaded = false;
    private boolean round = true;

    public AvatarView(Context context) {
        super(context);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AvatarView);
        // -1 marks a missing attribute and leaves placeholder null, as the one-argument
        // constructor does.
        int holderResource = typedArray.getResourceId(0, -1);
        if (holderResource != -1) {
            placeholder = getResources().getDrawable(holderResource);
        }

        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (placeholder != null) {
            placeholder.setBounds(0, 0, getWidth(), getHeight());
            placeholder.draw(canvas);
        }
        // loaded is set before the call so later redraws do not start the same load until
        // setImageUrl resets it.
        if (!loaded && loadRequested) {
            loaded = true;
            ImageLoader.displayAvatar(this, imageUrl, round, getWidth(), R.drawable.avatar_round);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
    }

    public void setImageUrl(String url) {
        loaded = false;
        loadRequested = true;
        // The same URL again resets loaded without invalidating, so the reload waits for a draw
        // caused elsewhere.
        if (this.imageUrl == null || !this.imageUrl.equals(url)) {
            this.imageUrl = url;
            invalidate();
        }
    }

    public void setImageUrl(String url, boolean round) {
        loaded = false;
        loadRequested = true;
        this.round = round;
        if (this.imageUrl == null || !this.imageUrl.equals(url)) {
            this.imageUrl = url;
            invalidate();
        }
    }

    /**
     * Skips the deferred path: the load starts at once, unrounded, with the given listener, and
     * imageUrl and the flags stay as they were.
     */
    public void setImageUrl(String url, SimpleImageLoadingListener callback) {
        ImageLoader.displayImage(this, url, false, callback);
        invalidate();
    }

}
