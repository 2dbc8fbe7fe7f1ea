package com.ixvirio.app.data.repository.datasource.user;

import com.ixvirio.app.data.cache.UserCache;
import com.ixvirio.app.data.net.base.RefreshCouplePhotoApi;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Makes the stores of the user's data: the cached user, and the server for what it changes.
 */
@Singleton
public class UserDataStoreFactory {

    private final UserCache mUserCache;
    private final RefreshCouplePhotoApi mRefreshCouplePhotoApi;

    @Inject
    public UserDataStoreFactory(UserCache userCache, RefreshCouplePhotoApi refreshCouplePhotoApi) {
        mUserCache = userCache;
        mRefreshCouplePhotoApi = refreshCouplePhotoApi;
    }

    public UserDataStore create() {
        return new DiskUserDataStore(mUserCache);
    }

    public CloudUserDataStore createCloudStore() {
        return new CloudUserDataStore(mRefreshCouplePhotoApi);
    }
}
