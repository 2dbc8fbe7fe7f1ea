/*
 * Adapts this package's own ImageAware type to the ImageAware interface of Universal Image Loader,
 * so a target built for this package can be handed to that library. Every method forwards its
 * arguments and result unchanged to the single object given at construction.
 */
package com.ixvirio.app.utils.imageloader.imageaware;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

public class ImageAwareProxy implements com.nostra13.universalimageloader.core.imageaware.ImageAware {

    /**
     * Assigned once in the constructor; if a null target was passed, every forwarded call throws
     * NullPointerException.
     */
    private ImageAware imageAware = null;

    public ImageAwareProxy(ImageAware imageAware) {
        this.imageAware = imageAware;
    }

    @Override
    public int getWidth() {
        return imageAware.getWidth();
    }

    @Override
    public int getHeight() {
        return imageAware.getHeight();
    }

    @Override
    public ViewScaleType getScaleType() {
        return imageAware.getScaleType();
    }

    @Override
    public View getWrappedView() {
        return imageAware.getWrappedView();
    }

    @Override
    public boolean isCollected() {
        return imageAware.isCollected();
    }

    @Override
    public int getId() {
        return imageAware.getId();
    }

    @Override
    public boolean setImageDrawable(Drawable drawable) {
        return imageAware.setImageDrawable(drawable);
    }

    @Override
    public boolean setImageBitmap(Bitmap bitmap) {
        return imageAware.setImageBitmap(bitmap);
    }
}
