package com.dorrotro.lib.uploader.listener;

import com.dorrotro.lib.uploader.UploadException;
import com.dorrotro.lib.uploader.UploadResponse;

/**
 * An upload listener that ignores what it doesn't override.
 */
public abstract class SimpleUploadListener implements UploadListener {
    @Override
    public void onStart(String file) {
    }

    @Override
    public void onSuccess(String file, UploadResponse response) {
    }

    @Override
    public void onError(String file, UploadException exception) {
    }

    @Override
    public void onCancel(String file) {
    }
}
