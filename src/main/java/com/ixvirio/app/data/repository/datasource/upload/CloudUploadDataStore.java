package com.ixvirio.app.data.repository.datasource.upload;

import com.ixvirio.app.data.net.upload.QiniuUploadApi;
import com.ixvirio.app.domain.repository.UploadRepository;

/**
 * Uploads a file through the image server's api, telling the callback its progress and result.
 */
public class CloudUploadDataStore {

    private final QiniuUploadApi mQiniuUploadApi;

    public CloudUploadDataStore(QiniuUploadApi qiniuUploadApi) {
        mQiniuUploadApi = qiniuUploadApi;
    }

    public void uploaduploadFile(String path, String type, String extra,
                                 UploadRepository.UploadFileCallback uploadFileCallback) {
        mQiniuUploadApi.setUploadFileCallback(uploadFileCallback);
        mQiniuUploadApi.uploadFile(path, type, extra);
    }
}
