/*
 * Uploads an image through the injected UploadBaseApi: upload hands the file path and the
 * isOriginal flag directly to uploadImage and returns that Observable unchanged, with nothing
 * stored locally.
 */
package com.ixvirio.app.data.repository.datasource.image;

import com.ixvirio.app.data.entity.ImageResultEntity;
import com.ixvirio.app.data.net.UploadBaseApi;

import rx.Observable;

public class CloudImageDataStore implements ImageDataStore {

    private final UploadBaseApi mUploadBaseApi;

    public CloudImageDataStore(UploadBaseApi uploadBaseApi) {
        this.mUploadBaseApi = uploadBaseApi;
    }

    @Override
    public Observable<ImageResultEntity> upload(String uploadImgPath, boolean isOriginal) {
        return this.mUploadBaseApi.uploadImage(uploadImgPath, isOriginal);
    }
}
