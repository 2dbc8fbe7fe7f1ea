/*
 * An empty Bitmap implementation of ImageLoaderDelegate.Callback: every event is ignored, so a
 * subclass or anonymous instance overrides just the events it cares about and leaves the rest
 * silent.
 */
package com.ixvirio.app.utils.imageloader2.callback;

import android.graphics.Bitmap;

import com.ixvirio.app.utils.imageloader2.ImageLoaderDelegate;

public class SimpleLoadBitmapCallback implements ImageLoaderDelegate.Callback<Bitmap> {

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onSuccess(Bitmap result) {
    }

    @Override
    public void onCacheHit(Bitmap result) {
    }

    @Override
    public void onCacheMiss(Bitmap result) {
    }

    @Override
    public void onFail(Throwable error) {
    }

    @Override
    public void onFinish() {
    }
}
