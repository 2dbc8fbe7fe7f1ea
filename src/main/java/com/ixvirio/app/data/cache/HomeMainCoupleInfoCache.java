package com.ixvirio.app.data.cache;

import com.ixvirio.app.data.entity.home.main.HomeMainCoupleInfoEntity;

import rx.Observable;

/**
 * The couple info of the home screen, cached on the device.
 */
public interface HomeMainCoupleInfoCache {

    Observable<HomeMainCoupleInfoEntity> get();

    HomeMainCoupleInfoEntity syncGet();

    void update(HomeMainCoupleInfoEntity userEntity);

    void evictAll();
}
