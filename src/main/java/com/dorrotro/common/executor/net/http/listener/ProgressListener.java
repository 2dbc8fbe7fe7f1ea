package com.dorrotro.common.executor.net.http.listener;

import okhttp3.HttpUrl;

/**
 * Told how much of a response body has been read.
 */
public interface ProgressListener {

    void onProgress(HttpUrl url, long bytesRead, long contentLength, boolean done);
}
