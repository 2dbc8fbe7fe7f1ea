package com.ixvirio.app.data.repository.datasource.user;

import com.ixvirio.app.data.entity.UserEntity;
import com.ixvirio.app.data.net.base.RefreshCouplePhotoApi;

import rx.Observable;

/**
 * The user's data that only the server can change.
 */
public class CloudUserDataStore {

    private final RefreshCouplePhotoApi mRefreshCouplePhotoApi;

    public CloudUserDataStore(RefreshCouplePhotoApi refreshCouplePhotoApi) {
        mRefreshCouplePhotoApi = refreshCouplePhotoApi;
    }

    /**
     * Sets the couple photo to the uploaded image of that key and gives the updated user.
     */
    public Observable<UserEntity> refreshCouplePhoto(String avatarKey) {
        return mRefreshCouplePhotoApi.refreshCouplePhoto(avatarKey);
    }
}
