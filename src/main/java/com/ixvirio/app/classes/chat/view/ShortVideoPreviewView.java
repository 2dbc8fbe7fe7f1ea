package com.ixvirio.app.classes.chat.view;

/**
 * The short video preview screen as its presenter sees it: download progress and outcome.
 */
public interface ShortVideoPreviewView {

    void updateProgress(int progress, long current, long total);

    void downloadSuccess(String filePath);

    void downloadFailed();
}
