package com.ixvirio.app.data.repository.datasource.image;

import com.ixvirio.app.data.entity.ImageResultEntity;

import rx.Observable;

/**
 * Where images are uploaded to.
 */
public interface ImageDataStore {

    Observable<ImageResultEntity> upload(String uploadImgPath, boolean isOriginal);
}
