/*
 * Thin launcher repository. Each public method subscribes the caller's Subscriber to an Observable
 * from RemoteDatasource straight away and hands the resulting Subscription to BaseRepository
 * through addSubscription. Results reach callers only through their own subscribers.
 * LocalDatasource is stored but not used by these methods.
 */
package com.dorrotro.feature.launcher.repository;

import com.dorrotro.common.entity.ad.SDKAdEntity;
import com.dorrotro.common.framwork.BaseRepository;
import com.dorrotro.feature.launcher.repository.datasoure.LocalDatasource;
import com.dorrotro.feature.launcher.repository.datasoure.RemoteDatasource;
import com.dorrotro.lib.ads.entity.AdEntity;
import com.dorrotro.lib.log.LogUtil;

import rx.Subscriber;

public class LauncherRepository extends BaseRepository {

    private RemoteDatasource remoteDatasource;
    private LocalDatasource localDatasource;

    public LauncherRepository(RemoteDatasource remote, LocalDatasource local) {
        super(remote, local);
        this.remoteDatasource = remote;
        this.localDatasource = local;
    }

    public void getSingelAd(Subscriber<AdEntity> subscriber){
        LogUtil.d("getSingelAd");
        // The subscribe call here is what runs the Observable, so the request starts when this
        // method is called.
        this.addSubscription(remoteDatasource.getHomeSingle()
                .subscribe(subscriber));
    }

    public void getCoupleAd(Subscriber<AdEntity> subscriber){
        LogUtil.d("getCoupleAd");
        this.addSubscription(remoteDatasource.getLauncherAd()
                .subscribe(subscriber));
    }

    public void getSdkConfig(Subscriber<SDKAdEntity> subscriber){
        this.addSubscription(remoteDatasource.getSdkConfig()
                .subscribe(subscriber));
    }

    public void getOppoReport(Subscriber<String> subscriber){
        this.addSubscription(remoteDatasource.getOppoReport()
                .subscribe(subscriber));
    }

    public void saveBill(int source, Subscriber<String> subscriber){
        this.addSubscription(remoteDatasource.saveBill(source)
                .subscribe(subscriber));
    }

    public void queryAdFreeStatus(Subscriber<String> subscriber) {
        this.addSubscription(remoteDatasource.queryAdFreeStatus().subscribe(subscriber));
    }

    /**
     * Adds nothing of its own; cleanup is left entirely to BaseRepository.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
