package com.dorrotro.lib.uploader.listener;

/**
 * Progress of one file's upload, on the main thread.
 */
public interface UploadProgressListener {
    void onProgress(String file, long current, long total, int percent);
}
