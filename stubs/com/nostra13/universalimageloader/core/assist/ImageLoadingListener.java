package com.nostra13.universalimageloader.core.assist;

import android.graphics.Bitmap;

/**
 * Stand-in for Universal Image Loader's first load listener (no image address or view in its
 * calls), which the served 1.9.5 no longer has; the app's image helper calls it.
 */
public interface ImageLoadingListener {
    void onLoadingStarted();

    void onLoadingFailed(FailReason failReason);

    void onLoadingComplete(Bitmap loadedImage);

    void onLoadingCancelled();
}
