/*
 * Sits between the presenter and the remote data source. It subscribes the caller's subscriber to
 * the data source's ad observable and passes the resulting subscription to the base class through
 * addSubscription.
 */
package com.dorrotro.feature.ads.repository;

import com.dorrotro.common.framwork.BaseRepository;
import com.dorrotro.feature.ads.repository.datasoure.RemoteDatasource;
import com.dorrotro.lib.ads.entity.AdEntity;
import com.dorrotro.lib.log.LogUtil;

import rx.Subscriber;
import rx.Subscription;

public class AdPageRepository extends BaseRepository {

    private RemoteDatasource remoteDatasource;

    public AdPageRepository(RemoteDatasource remoteDatasource) {
        super(remoteDatasource);
        this.remoteDatasource = remoteDatasource;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void getCoupleAd(int orderVal, Subscriber<AdEntity> subscriber) {
        LogUtil.d("getCoupleAd");
        Subscription subscription = remoteDatasource.getLauncherAd(orderVal)
                .subscribe(subscriber);
        // Registering the subscription lets the base class keep hold of the pending request.
        addSubscription(subscription);
    }
}
