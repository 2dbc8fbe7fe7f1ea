package com.dorrotro.lib.downloader.listener;

/**
 * The bytes of a download received so far, and the percentage (0-100) when the size is known, on the main thread.
 */
public interface DownloadProgressListener {
    void onProgress(String url, long current, long total, int progress);
}
