package com.ixvirio.lib.downloader;

/**
 * Told of a download's course, on the downloading thread: its start, its progress (total and
 * downloaded bytes), and then its end or its error.
 */
public interface FileDownloadListener {

    void onDownloadStart(String url);

    void onDownloadProgress(String url, long totalSize, long downloadedSize);

    void onDownloadFinish(String url);

    void onDownloadError(String url, Throwable error);
}
