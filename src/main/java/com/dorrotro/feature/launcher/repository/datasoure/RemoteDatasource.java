/*
 * Exposes the launcher's network calls as Observables without subscribing to them.
 * LauncherRepository does the subscribing and keeps the subscription. Each method forwards
 * straight to one LauncherApi call, and saveBill passes its source number through unchanged.
 */
package com.dorrotro.feature.launcher.repository.datasoure;

import com.dorrotro.common.entity.ad.SDKAdEntity;
import com.dorrotro.common.framwork.BaseRemoteDatasource;
import com.dorrotro.feature.launcher.repository.api.LauncherApi;
import com.dorrotro.lib.ads.entity.AdEntity;

import rx.Observable;

public class RemoteDatasource extends BaseRemoteDatasource {
    /**
     * Kept as a typed field as well as passed to BaseRemoteDatasource, so its request methods can
     * be called without a cast.
     */
    private final LauncherApi launcherApi;

    public RemoteDatasource(LauncherApi api) {
        super(api);
        this.launcherApi = api;
    }

    public Observable<AdEntity> getLauncherAd(){
        return this.launcherApi.requestLauncher();
    }

    public Observable<AdEntity> getHomeSingle(){
        return this.launcherApi.requestHomeSingle();
    }

    public Observable<SDKAdEntity> getSdkConfig(){
        return this.launcherApi.getSdkAdTactics();
    }

    public Observable<String> getOppoReport(){
        return this.launcherApi.getOppoReport();
    }

    public Observable<String> saveBill(int source){
        return this.launcherApi.saveBill(source);
    }

    public Observable<String> queryAdFreeStatus() {
        return launcherApi.queryAdFreeStatus();
    }
}
