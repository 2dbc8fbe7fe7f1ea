package com.ixvirio.app.utils.imageloader.listener;

import android.graphics.Bitmap;
import android.view.View;

import com.ixvirio.app.utils.imageloader.assist.FailReason;

/**
 * Image display listener
 */
public interface ImageDisplayListener {

    /**
     * Is called when image loading task was start
     *
     * @param imageUri Image uri
     * @param view     Image view
     */
    void onLoadingStarted(String imageUri, View view);

    /**
     * Is called when an error was occurred during image loading
     *
     * @param imageUri   Image uri
     * @param view       Image view
     * @param failReason Fail reason of loading
     */
    void onLoadingFailed(String imageUri, View view, FailReason failReason);

    /**
     * Is called when image is loaded successful
     *
     * @param imageUri     Image uri
     * @param view         Image view
     * @param loadedBitmap The loaded image bitmap
     */
    void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap);

    /**
     * Is called when image loading task was cancelled.
     *
     * @param imageUri Image uri
     * @param view     Image view
     */
    void onLoadingCancelled(String imageUri, View view);

}
