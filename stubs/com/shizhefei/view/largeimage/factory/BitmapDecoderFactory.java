package com.shizhefei.view.largeimage.factory;

import android.graphics.Bitmap;

import java.io.IOException;

/** Stand-in for LargeImageView's image source. */
public interface BitmapDecoderFactory {
    /** Decodes the image, no wider than maxWidth pixels. */
    Bitmap decode(int maxWidth) throws IOException;
}
