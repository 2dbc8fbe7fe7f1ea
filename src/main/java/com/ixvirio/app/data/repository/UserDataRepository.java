/*
 * Serves domain User objects by asking UserDataStoreFactory for a data store on every call and
 * mapping the returned UserEntity through UserEntityDataMapper. Reads and eviction use whatever
 * store create() picks, while photo refresh always goes to the cloud store.
 */
package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.entity.UserEntity;
import com.ixvirio.app.data.entity.mapper.UserEntityDataMapper;
import com.ixvirio.app.data.repository.datasource.user.UserDataStoreFactory;
import com.ixvirio.app.domain.User;
import com.ixvirio.app.domain.repository.UserRepository;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * {@link UserRepository} for retrieving user data.
 */
@Singleton
public class UserDataRepository implements UserRepository {

    private final UserDataStoreFactory mUserDataStoreFactory;
    private final UserEntityDataMapper mUerEntityDataMapper;

    @Inject
    public UserDataRepository(UserDataStoreFactory factory,
                              UserEntityDataMapper mapper) {
        mUerEntityDataMapper = mapper;
        mUserDataStoreFactory = factory;
    }

    @Override
    public Observable<User> user() {
        // Mapping sits inside map, so it runs for each emitted entity once the caller subscribes,
        // not here.
        final Observable<UserEntity> observable = this.mUserDataStoreFactory.create().userEntityDetails();
        return observable
                .map(mUerEntityDataMapper::transform);
    }

    @Override
    public Observable<User> refreshCouplePhoto(final String avatarKey) {
        // Bypasses create() so the refresh always reaches the cloud store; the updated entity is
        // mapped the same way as in user().
        return mUserDataStoreFactory.createCloudStore().refreshCouplePhoto(avatarKey)
                .map(mUerEntityDataMapper::transform);
    }

    @Override
    public User syncUser() {
        // Unlike user(), this returns the mapped User directly, so the call waits until the store
        // yields the entity.
        return mUerEntityDataMapper.transform(mUserDataStoreFactory.create().syncUserEntityDetails());
    }

    @Override
    public void evictAll() {
        mUserDataStoreFactory.create().evictAll();
    }
}
