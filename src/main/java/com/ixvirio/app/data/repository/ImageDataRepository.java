package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.entity.mapper.ImageResultDataMapper;
import com.ixvirio.app.data.net.image.ForumUploadApi;
import com.ixvirio.app.data.net.image.PrivacyUploadApi;
import com.ixvirio.app.data.repository.datasource.image.ImageDataStoreFactory;
import com.ixvirio.app.domain.ImageResult;
import com.ixvirio.app.domain.repository.ImageRepository;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * Singleton. Both upload paths share one mapper and differ only in which upload API backs the
 * store.
 */
@Singleton
public class ImageDataRepository implements ImageRepository {

    private final ImageResultDataMapper mImageResultDataMapper;
    private final ForumUploadApi mForumUploadApi;
    private final PrivacyUploadApi mPrivacyUploadApi;


    @Inject
    public ImageDataRepository(ForumUploadApi forumUploadApi,PrivacyUploadApi privacyUploadApi,
                               ImageResultDataMapper imageResultDataMapper) {
        mImageResultDataMapper = imageResultDataMapper;
        mForumUploadApi = forumUploadApi;
        mPrivacyUploadApi = privacyUploadApi;
    }

    @Override
    public Observable<ImageResult> savePrivacyCloud(String localPath, boolean isDeleteOriginal) {
        // A new store factory is built around the privacy API on every call. Each upload result is
        // mapped to a domain ImageResult, and isDeleteOriginal is passed through unchanged.
        return new ImageDataStoreFactory(mPrivacyUploadApi).creator().upload(localPath, isDeleteOriginal).map(mImageResultDataMapper::transform);
    }

    @Override
    public Observable<ImageResult> saveForumCloud(String localPath, boolean isDeleteOriginal) {
        return new ImageDataStoreFactory(mForumUploadApi).creator().upload(localPath, isDeleteOriginal).map(mImageResultDataMapper::transform);
    }
}
