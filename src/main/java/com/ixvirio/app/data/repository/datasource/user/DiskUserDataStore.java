package com.ixvirio.app.data.repository.datasource.user;

import com.ixvirio.app.data.cache.UserCache;
import com.ixvirio.app.data.entity.UserEntity;

import rx.Observable;

/**
 * The user as the user cache keeps it (the login and account sync write it there).
 */
public class DiskUserDataStore implements UserDataStore {

    private final UserCache mUserCache;

    public DiskUserDataStore(UserCache userCache) {
        mUserCache = userCache;
    }

    @Override
    public Observable<UserEntity> userEntityDetails() {
        return mUserCache.get();
    }

    @Override
    public UserEntity syncUserEntityDetails() {
        return mUserCache.syncGet();
    }

    @Override
    public void evictAll() {
        mUserCache.evictAll();
    }
}
