package com.ixvirio.app.data.repository.datasource.user;

import com.ixvirio.app.data.entity.UserEntity;

import rx.Observable;

/**
 * Where the user's data is read from.
 */
public interface UserDataStore {

    Observable<UserEntity> userEntityDetails();

    UserEntity syncUserEntityDetails();

    void evictAll();
}
