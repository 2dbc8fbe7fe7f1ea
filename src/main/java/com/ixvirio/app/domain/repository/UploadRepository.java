package com.ixvirio.app.domain.repository;

/**
 * Uploads of files.
 */
public interface UploadRepository {

    void uploadChatImage(String path, UploadFileCallback uploadFileCallback);
}
