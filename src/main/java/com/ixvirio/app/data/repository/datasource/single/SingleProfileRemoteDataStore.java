/*
 * Remote profile source that uploads avatar files and reads and updates the user's profile info.
 * Uploads go through UploadAvatarApi, and the resulting image data is converted to a domain
 * ImageResult by the injected mapper. Profile reads and writes go through ProfileApi, with each
 * response reduced to its payload or its success flag. Only uploadAvatar is part of
 * SingleProfileDataStore; the other three methods are reachable only through this concrete type.
 */
package com.ixvirio.app.data.repository.datasource.single;

import com.ixvirio.app.data.entity.base.BaseEntity;
import com.ixvirio.app.data.entity.mapper.ImageResultDataMapper;
import com.ixvirio.app.data.net.single.ProfileApi;
import com.ixvirio.app.data.net.single.UploadAvatarApi;
import com.ixvirio.app.domain.ImageInfo;
import com.ixvirio.app.domain.ImageResult;
import com.ixvirio.app.domain.model.single.SingleInfoEntity;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class SingleProfileRemoteDataStore implements SingleProfileDataStore {

    private final UploadAvatarApi mUploadAvatarApi;

    private final ProfileApi mProfileApi;

    private final ImageResultDataMapper mImageResultDataMapper;

    @Inject
    public SingleProfileRemoteDataStore(UploadAvatarApi uploadAvatarApi,
                                        ProfileApi profileApi,
                                        ImageResultDataMapper imageResultDataMapper) {
        this.mUploadAvatarApi = uploadAvatarApi;
        this.mProfileApi = profileApi;
        this.mImageResultDataMapper = imageResultDataMapper;
    }

    @Override
    public Observable<ImageResult> uploadAvatar(String filePath) {

        // uploadImage already yields an Observable, so unlike the other methods no conversion is
        // needed. The second argument is passed as true unchanged.
        return this.mUploadAvatarApi.uploadImage(filePath, true)
                .map(this.mImageResultDataMapper::transform);
    }

    public Observable<SingleInfoEntity> getSingleInfo(int userId) {
        // Emits only the response payload and discards the envelope around it.
        return mProfileApi.getSingleInfo(userId).toObservable().map(result -> result.getData());
    }

    public Observable<Boolean> updateAvatar(List<ImageInfo> avatarList) {
        // Emits the server's success flag for the new avatar list.
        return mProfileApi.updateAvatar(avatarList).toObservable().map(BaseEntity::isSuccess);
    }

    /**
     * Same success-flag mapping as updateAvatar, applied to the whole info entity.
     */
    public Observable<Boolean> updateSingleInfo(SingleInfoEntity info) {
        return mProfileApi.updateSingleInfo(info).toObservable().map(BaseEntity::isSuccess);
    }
}
