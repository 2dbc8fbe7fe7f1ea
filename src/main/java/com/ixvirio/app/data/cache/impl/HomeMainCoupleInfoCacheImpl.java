/*
 * In-memory holder for the home couple info entity. update() stores the entity; nothing is written
 * to disk, so the value lasts only as long as this object. get() and syncGet() return the stored
 * entity, or a new blank one when none is set. evictAll() clears it.
 */
package com.ixvirio.app.data.cache.impl;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.cache.HomeMainCoupleInfoCache;
import com.ixvirio.app.data.entity.home.main.HomeMainCoupleInfoEntity;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class HomeMainCoupleInfoCacheImpl implements HomeMainCoupleInfoCache {

    /**
     * Null until update() is called, and again after evictAll().
     */
    private HomeMainCoupleInfoEntity mEntity;


    @Inject
    public HomeMainCoupleInfoCacheImpl() {
    }

    @Override
    public Observable<HomeMainCoupleInfoEntity> get() {
        return Observable.create(subscriber -> {
            HomeMainCoupleInfoEntity entity = read();
            if (entity != null) {
                subscriber.onNext(entity);
                subscriber.onCompleted();
            } else {
                subscriber.onError(new Throwable("file no found"));
            }
        });
    }

    @Override
    public HomeMainCoupleInfoEntity syncGet() {
        return read();
    }

    @Override
    public void update(HomeMainCoupleInfoEntity userEntity) {
        mEntity = userEntity;
        LogUtil.d("mEntity {}", userEntity.getFooter());
        save();
    }

    @Override
    public void evictAll() {
        mEntity = null;
    }


    private void save() {

    }

    private HomeMainCoupleInfoEntity read() {
        if (mEntity == null) {
            mEntity = null;
        }
        // A blank entity is returned but not stored, so each call without data gets a new
        // instance.
        return mEntity == null ? new HomeMainCoupleInfoEntity() : mEntity;
    }

}
