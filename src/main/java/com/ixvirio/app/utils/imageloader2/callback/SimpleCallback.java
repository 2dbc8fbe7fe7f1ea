package com.ixvirio.app.utils.imageloader2.callback;

import com.facebook.imagepipeline.image.ImageInfo;
import com.ixvirio.app.utils.imageloader2.ImageLoaderDelegate;

/**
 * A callback of a shown image whose calls do nothing, so that a subclass overrides only the ones it
 * needs.
 */
public class SimpleCallback implements ImageLoaderDelegate.Callback<ImageInfo> {

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(ImageInfo imageInfo) {
    }

    @Override
    public void onFail(Throwable cause) {
    }

    @Override
    public void onCacheHit(ImageInfo imageInfo) {
    }

    @Override
    public void onCacheMiss(ImageInfo imageInfo) {
    }
}
