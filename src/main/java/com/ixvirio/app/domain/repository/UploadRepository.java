package com.ixvirio.app.domain.repository;

import com.ixvirio.app.domain.ImageResult;

/**
 * Uploads of files.
 */
public interface UploadRepository {

    void uploadChatImage(String path, UploadFileCallback uploadFileCallback);

    /**
     * How an upload goes: its progress in percent, its result, or its failure.
     */
    interface UploadFileCallback {

        void progress(String key, int percent);

        void success(ImageResult result);

        void error(Throwable throwable);
    }
}
