/*
 * Builds the two home-page stores from one set of injected dependencies, scoped per activity.
 * creakCloudStore makes a network store and creakDiscStore a local one. Both receive the same
 * HomeMainCoupleInfoCache, so entities saved by the network store's getCoupleInfo are what the
 * local store returns. Each call creates a new store object.
 */
package com.ixvirio.app.data.repository.datasource.home.main;

import com.ixvirio.app.data.cache.HomeMainCoupleInfoCache;
import com.ixvirio.app.data.net.base.CoupleInfoApi;
import com.ixvirio.app.data.net.base.GoToSleepApi;
import com.ixvirio.app.data.net.base.SendAlarmApi;
import com.ixvirio.app.domain.internal.di.PerActivity;

import javax.inject.Inject;

/**
 * 主页数据提供工厂
 */

@PerActivity
public class HomeMainDataStoreFactory {

    private final SendAlarmApi mSendAlarmApi;
    private final CoupleInfoApi mCoupleInfoApi;
    private final GoToSleepApi mGoToSleepApi;
    private final HomeMainCoupleInfoCache mHomeMainCoupleInfoCache;

    @Inject
    public HomeMainDataStoreFactory(final SendAlarmApi sendAlarmApi,
                                    final CoupleInfoApi coupleInfoApi,
                                    final HomeMainCoupleInfoCache homeMainCoupleInfoCache,
                                    final GoToSleepApi goToSleepApi) {
        this.mSendAlarmApi = sendAlarmApi;
        this.mCoupleInfoApi = coupleInfoApi;
        this.mHomeMainCoupleInfoCache = homeMainCoupleInfoCache;
        this.mGoToSleepApi = goToSleepApi;
    }

    public HomeMainDataStore creakCloudStore() {
        // The arguments follow the CloudHomeMainDataStore constructor order, with the cache before
        // the sleep API rather than this class's field order.
        return new CloudHomeMainDataStore(this.mSendAlarmApi,
                this.mCoupleInfoApi,
                this.mHomeMainCoupleInfoCache,
                this.mGoToSleepApi);
    }

    public HomeMainDataStore creakDiscStore() {
        return new DiskHomeMainDataStore(mHomeMainCoupleInfoCache);
    }
}
