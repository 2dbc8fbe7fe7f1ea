/*
 * Uploads chat images by asking the store factory for an uploader on every call. It reports the
 * result only through the caller's callback, since the method returns nothing.
 */
package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.repository.datasource.upload.UploadDataStoreFactory;
import com.ixvirio.app.domain.repository.UploadRepository;

/**
 * 上传数据仓库
 */

public class UploadDataRepository implements UploadRepository {

    private final UploadDataStoreFactory mUploadDataStoreFactory;

    public UploadDataRepository(UploadDataStoreFactory uploadDataStoreFactory) {
        this.mUploadDataStoreFactory = uploadDataStoreFactory;
    }

    @Override
    public void uploadChatImage(String path, UploadFileCallback uploadFileCallback) {
        // Sends the fixed type tag "api_type_image" and null as the third argument.
        mUploadDataStoreFactory.creator().uploaduploadFile(path, "api_type_image", null, uploadFileCallback);
    }
}
