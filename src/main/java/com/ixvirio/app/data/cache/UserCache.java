package com.ixvirio.app.data.cache;

import com.ixvirio.app.data.entity.AppModelEntity;
import com.ixvirio.app.data.entity.UserEntity;

import rx.Observable;

/**
 * Interface for UserEntity Cache.
 */
public interface UserCache {

    /**
     * Get the current {@link UserEntity}.
     *
     * @return An {@link Observable} emitting the current {@link UserEntity}.
     */
    Observable<UserEntity> get();


    /**
     * Get the current {@link UserEntity}.
     *
     * @return The current {@link UserEntity}.
     */
    UserEntity syncGet();

    /**
     * Stores the app model and the user together in one call, so the two are saved as a pair.
     */
    void update(AppModelEntity appModelEntity, UserEntity userEntity);

    /**
     * Clear all user from the cache.
     */
    void evictAll();
}
