/*
 * Serves home-page requests over the network. sendAlarm and goToSleep return the API observables
 * unchanged, while getCoupleInfo wraps the couple-info call so each entity is logged, passed
 * downstream and then written to HomeMainCoupleInfoCache. DiskHomeMainDataStore reads that same
 * cache instance, so an item fetched here can later be served locally.
 */
package com.ixvirio.app.data.repository.datasource.home.main;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.cache.HomeMainCoupleInfoCache;
import com.ixvirio.app.data.entity.home.main.HomeMainCoupleInfoEntity;
import com.ixvirio.app.data.net.base.CoupleInfoApi;
import com.ixvirio.app.data.net.base.GoToSleepApi;
import com.ixvirio.app.data.net.base.SendAlarmApi;

import rx.Observable;
import rx.Subscriber;

/**
 *
 * 云端主页数据存储
 */

public class CloudHomeMainDataStore implements HomeMainDataStore{

    private final SendAlarmApi mSendAlarmApi;
    private final CoupleInfoApi mCoupleInfoApi;
    private final GoToSleepApi mGoToSleepApi;
    private final HomeMainCoupleInfoCache mHomeMainCoupleInfoCache;

    /**
     * The cache comes third and the sleep API last, which is the order HomeMainDataStoreFactory
     * passes them in.
     */
    public CloudHomeMainDataStore(SendAlarmApi sendAlarmApi,
                                  CoupleInfoApi coupleInfoApi,
                                  HomeMainCoupleInfoCache homeMainCoupleInfoCache,
                                  GoToSleepApi goToSleepApi) {
        this.mSendAlarmApi = sendAlarmApi;
        this.mCoupleInfoApi = coupleInfoApi;
        this.mGoToSleepApi = goToSleepApi;
        this.mHomeMainCoupleInfoCache = homeMainCoupleInfoCache;
    }

    @Override
    public Observable<Boolean> sendAlarm() {
        return mSendAlarmApi.alarm();
    }



    @Override
    public Observable<HomeMainCoupleInfoEntity> getCoupleInfo() {
        // Observable.create runs the lambda once per subscriber, so every subscription starts a
        // fresh couple-info request instead of sharing one result.
        return Observable.create(subscriber -> mCoupleInfoApi.getCoupleInfo().subscribe(new Subscriber<HomeMainCoupleInfoEntity>() {
            @Override
            public void onCompleted() {
                subscriber.onCompleted();
                if (!subscriber.isUnsubscribed()) {
                    subscriber.unsubscribe();
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.d("onError {}", e.getMessage());
                // Errors are only logged and forwarded, so a failed request leaves the cache
                // holding its previous entity.
                subscriber.onError(e);
            }

            @Override
            public void onNext(HomeMainCoupleInfoEntity homeMainCoupleInfoEntity) {
                LogUtil.d("onNext {}", homeMainCoupleInfoEntity.getFooter());
                // The subscriber receives the entity before the cache update, so a subscriber that
                // reads the cache inside onNext may still see the older value.
                subscriber.onNext(homeMainCoupleInfoEntity);
                mHomeMainCoupleInfoCache.update(homeMainCoupleInfoEntity);
            }
        }));
    }

    @Override
    public Observable<Boolean> goToSleep() {
        return mGoToSleepApi.goToSleep();
    }
}
