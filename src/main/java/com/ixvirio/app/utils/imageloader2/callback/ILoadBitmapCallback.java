/*
 * A Bitmap callback whose handlers all do nothing, so a subclass can override only the
 * ImageLoaderDelegate.Callback events it needs, such as those FrescoImageLoader.loadImageAsBitmap
 * reports.
 */
package com.ixvirio.app.utils.imageloader2.callback;

import android.graphics.Bitmap;

import com.ixvirio.app.utils.imageloader2.ImageLoaderDelegate;

public class ILoadBitmapCallback implements ImageLoaderDelegate.Callback<Bitmap> {

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Bitmap result) {

    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onCacheHit(Bitmap result) {

    }

    @Override
    public void onCacheMiss(Bitmap result) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onFail(Throwable error) {

    }
}
