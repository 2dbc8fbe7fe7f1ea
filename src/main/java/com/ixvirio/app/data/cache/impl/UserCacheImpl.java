/*
 * Serves the current user by delegating to AccountOldDataTransform: get wraps the read in an
 * Observable, syncGet reads directly, and update hands both the app model and the user to
 * AccountOldDataTransform to save.
 */
package com.ixvirio.app.data.cache.impl;

import android.content.Context;

import com.ixvirio.app.data.cache.AppModelCache;
import com.ixvirio.app.data.cache.UserCache;
import com.ixvirio.app.data.entity.AppModelEntity;
import com.ixvirio.app.data.entity.UserEntity;
import com.ixvirio.app.data.repository.AccountOldDataTransform;
import com.ixvirio.app.utils.log.LogUtil;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * {@link UserCache} implementation backed by {@link AccountOldDataTransform}.
 */
@Singleton
public class UserCacheImpl implements UserCache {

    private final Context mContext;
    private final AppModelCache mAppModelCache;
    private UserEntity mUserEntity = null;

    @Inject
    public UserCacheImpl(Context context, AppModelCache appModelCache) {
        // Keeps the application-wide context, since this singleton may outlive the Context it was
        // given.
        this.mContext = context.getApplicationContext();
        this.mAppModelCache = appModelCache;
    }

    @Override
    public Observable<UserEntity> get() {
        // The read is deferred until subscription and repeats for each subscriber. It runs on the
        // subscribing thread and emits exactly one value before completing.
        return Observable.create(subscriber -> {
            subscriber.onNext(AccountOldDataTransform.getUserEntity());
            subscriber.onCompleted();
        });
    }

    @Override
    public UserEntity syncGet() {
        return AccountOldDataTransform.getUserEntity();
    }

    @Override
    public void update(AppModelEntity appModelEntity, UserEntity userEntity) {
        // Both entities go to AccountOldDataTransform in one call, which saves them together.
        AccountOldDataTransform.saveAndNotifyAppModelUser(appModelEntity, userEntity);
    }

    @Override
    public void evictAll() {
        LogUtil.d("evictAll");
        if (mUserEntity != null) {
            mUserEntity = null;
        }
    }
}
