package com.ixvirio.app.data.repository.datasource.upload;

import com.ixvirio.app.data.net.upload.QiniuUploadApi;

import javax.inject.Inject;

/**
 * Hands out the store that uploads files to the image server.
 */
public class UploadDataStoreFactory {

    private final QiniuUploadApi mQiniuUploadApi;

    @Inject
    public UploadDataStoreFactory(QiniuUploadApi qiniuUploadApi) {
        mQiniuUploadApi = qiniuUploadApi;
    }

    public CloudUploadDataStore creator() {
        return new CloudUploadDataStore(mQiniuUploadApi);
    }
}
