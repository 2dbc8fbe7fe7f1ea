package com.dorrotro.lib.downloader.listener;

/**
 * The bytes of a download received so far, on the main thread.
 */
public interface DownloadProgressListener {
    void onProgress(String url, long current, long total);
}
