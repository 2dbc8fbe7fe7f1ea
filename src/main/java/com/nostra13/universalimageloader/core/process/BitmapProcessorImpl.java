/*
 * Stores an orientation at construction and passes it to every single-argument process call, so
 * subclasses implement only the two-argument version.
 */
package com.nostra13.universalimageloader.core.process;

import android.graphics.Bitmap;
import android.media.ExifInterface;

public abstract class BitmapProcessorImpl implements BitmapProcessor {
    /**
     * The constructor always overwrites this default.
     */
    private int mOrientation = ExifInterface.ORIENTATION_NORMAL;

    public BitmapProcessorImpl(int orientation) {
        mOrientation = orientation;
    }

    @Override
    public final Bitmap process(Bitmap bitmap) {
        return process(bitmap, mOrientation);
    }

    public abstract Bitmap process(Bitmap bitmap, int orientation);
}
