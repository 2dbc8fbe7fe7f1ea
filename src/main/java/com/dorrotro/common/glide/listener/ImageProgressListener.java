package com.dorrotro.common.glide.listener;

/**
 * Told how much of an image has been downloaded.
 */
public interface ImageProgressListener {

    void onProgress(long imageSize, long readSize, int percent);
}
