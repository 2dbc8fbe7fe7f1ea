package com.dorrotro.lib.uploader.listener;

/**
 * Progress of uploading several files: each file's, and the whole's in percent.
 */
public interface MultiProgressListener {
    void onFileProgress(String file, long current, long total, int percent, int index);

    void onProgress(int percent);
}
