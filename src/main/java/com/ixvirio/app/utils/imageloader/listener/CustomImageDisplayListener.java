/*
 * Keeps a view's tag equal to the uri of the image it last finished loading: only completion
 * stores the uri, while start, failure and cancellation set the tag to null, and a null view is
 * skipped.
 */
package com.ixvirio.app.utils.imageloader.listener;

import android.graphics.Bitmap;
import android.view.View;

import com.ixvirio.app.utils.imageloader.assist.FailReason;

/**
 * Tags the view with the image uri once loading completes, clears the tag otherwise.
 */

public class CustomImageDisplayListener implements ImageDisplayListener {

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        // Clearing at start means a view whose new load never completes does not keep the uri of
        // an earlier image.
        if (view != null) {
            view.setTag(null);
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        if (view != null) {
            view.setTag(null);
        }
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (view != null) {
            view.setTag(imageUri);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        if (view != null) {
            view.setTag(null);
        }
    }
}
