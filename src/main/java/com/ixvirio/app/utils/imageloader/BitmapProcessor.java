package com.ixvirio.app.utils.imageloader;

import android.graphics.Bitmap;

/**
 * Changes a loaded bitmap before it is shown (for example, puts a mask over it).
 */
public interface BitmapProcessor {
    Bitmap process(Bitmap bitmap);
}
