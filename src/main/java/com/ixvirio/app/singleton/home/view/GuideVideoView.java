/*
 * Callbacks through which GuideVideoPresenterImpl reports download progress and outcome.
 */
package com.ixvirio.app.singleton.home.view;

import java.io.File;

public interface GuideVideoView {
    void onDownloadProgress(int progress);

    void onDownloadSuccess(File file);

    void onDownloadFailed();
}
