package com.dorrotro.lib.downloader.listener;

import java.io.File;

/**
 * Events of a download, on the main thread; each names the download's url.
 */
public interface DownloadListener {
    void onStart(String url);

    void onSuccess(String url, File file);

    void onError(String url, Exception e);

    void onCancel(String url);
}
