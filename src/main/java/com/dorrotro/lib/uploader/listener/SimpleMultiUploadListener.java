package com.dorrotro.lib.uploader.listener;

import com.dorrotro.lib.uploader.UploadException;
import com.dorrotro.lib.uploader.UploadResponse;

import java.util.List;

/**
 * A listener of several uploads that ignores what it doesn't override.
 */
public abstract class SimpleMultiUploadListener implements MultiUploadListener {
    @Override
    public void onStart() {
    }

    @Override
    public void onStart(String file, int index) {
    }

    @Override
    public void onSuccess(String file, UploadResponse response, int index) {
    }

    @Override
    public void onError(String file, UploadException exception, int index) {
    }

    @Override
    public void onCancel(String file, int index) {
    }

    @Override
    public void onCompleted(List<String> files, List<UploadResponse> responses) {
    }
}
