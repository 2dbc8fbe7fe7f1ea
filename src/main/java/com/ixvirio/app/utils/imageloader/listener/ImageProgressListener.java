package com.ixvirio.app.utils.imageloader.listener;

import android.view.View;

/**
 * Listener interface for notified of the image load progress.
 */
public interface ImageProgressListener {
    /**
     * @param imageUri Image uri
     * @param view     The image view that will display the loading image.
     * @param current  Byte count has downloaded.
     * @param total    Byte count will download.
     */
    void onProgressUpdate(String imageUri, View view, int current, int total);
}
