package com.ixvirio.app.utils.imageloader.listener;

import android.graphics.Bitmap;
import android.view.View;

import com.ixvirio.app.utils.imageloader.assist.FailReason;

/**
 * An {@link ImageDisplayListener} that does nothing, for listeners that want only some of its calls.
 */
public class SimpleImageDisplayListener implements ImageDisplayListener {

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap) {
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
