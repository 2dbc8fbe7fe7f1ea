/*
 * Callbacks that report download progress, failure or success to the view.
 */
package com.ixvirio.app.presentation.store.view;

public interface StickerDownloadView {

    void updateProgress(int status, long totalLength, long currentLength);

    void downloadFailed();

    void downloadSuccess();
}
