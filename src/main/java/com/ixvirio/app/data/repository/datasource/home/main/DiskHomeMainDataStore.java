/*
 * Local counterpart of the home-page store: couple info comes from HomeMainCoupleInfoCache, which
 * CloudHomeMainDataStore fills, and the two action calls do nothing locally.
 */
package com.ixvirio.app.data.repository.datasource.home.main;

import com.ixvirio.app.data.cache.HomeMainCoupleInfoCache;
import com.ixvirio.app.data.entity.home.main.HomeMainCoupleInfoEntity;

import rx.Observable;

/**
 * 本地数据存储
 */

public class DiskHomeMainDataStore implements HomeMainDataStore {

    private HomeMainCoupleInfoCache mHomeMainCoupleInfoCache;

    public DiskHomeMainDataStore(final HomeMainCoupleInfoCache homeMainCoupleInfoCache) {
        this.mHomeMainCoupleInfoCache = homeMainCoupleInfoCache;
    }

    @Override
    public Observable<Boolean> sendAlarm() {
        // Observable.empty completes at once without emitting, so subscribers get onCompleted but
        // never a Boolean result.
        return Observable.empty();
    }


    @Override
    public Observable<HomeMainCoupleInfoEntity> getCoupleInfo() {
        return mHomeMainCoupleInfoCache.get();
    }

    @Override
    public Observable<Boolean> goToSleep() {
        return Observable.empty();
    }

    public void delete(String id, String type) {

    }
}
