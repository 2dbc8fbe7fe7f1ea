package com.dorrotro.lib.uploader.listener;

import com.dorrotro.lib.uploader.UploadException;
import com.dorrotro.lib.uploader.UploadResponse;

/**
 * Events of one file's upload, on the main thread.
 */
public interface UploadListener {
    void onStart(String file);

    void onSuccess(String file, UploadResponse response);

    void onError(String file, UploadException exception);

    void onCancel(String file);
}
