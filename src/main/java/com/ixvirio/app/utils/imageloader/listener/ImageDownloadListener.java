package com.ixvirio.app.utils.imageloader.listener;

import android.graphics.Bitmap;

import com.ixvirio.app.utils.imageloader.assist.FailReason;

/**
 * Image download listener
 */
public interface ImageDownloadListener {

    /**
     * Is called when image loading task was start
     *
     * @param imageUri Image uri
     */
    void onLoadingStarted(String imageUri);

    /**
     * Is called when an error was occurred during image loading
     *
     * @param imageUri   Image uri
     * @param failReason Fail reason of loading
     */
    void onLoadingFailed(String imageUri, FailReason failReason);

    /**
     * Is called when image is loaded successful
     *
     * @param imageUri     Image uri
     * @param loadedBitmap The loaded image bitmap
     */
    void onLoadingComplete(String imageUri, Bitmap loadedBitmap);

    /**
     * Is called when image loading task was cancelled.
     *
     * @param imageUri Image uri
     */
    void onLoadingCancelled(String imageUri);

}
