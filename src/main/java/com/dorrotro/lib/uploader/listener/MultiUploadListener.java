package com.dorrotro.lib.uploader.listener;

import com.dorrotro.lib.uploader.UploadException;
import com.dorrotro.lib.uploader.UploadResponse;

import java.util.List;

/**
 * Events of uploading several files one after another; indexes count from 1.
 */
public interface MultiUploadListener {
    void onStart();

    void onStart(String file, int index);

    void onSuccess(String file, UploadResponse response, int index);

    void onError(String file, UploadException exception, int index);

    void onCancel(String file, int index);

    /** Every file uploaded: the files and their replies, in order. */
    void onCompleted(List<String> files, List<UploadResponse> responses);
}
