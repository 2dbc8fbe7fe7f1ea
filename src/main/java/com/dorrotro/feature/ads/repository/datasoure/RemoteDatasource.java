/*
 * Thin remote data source that returns AdApi's ad-request observable for an order value unchanged,
 * with no caching or mapping.
 */
package com.dorrotro.feature.ads.repository.datasoure;

import com.dorrotro.common.api.http.AdApi;
import com.dorrotro.common.framwork.BaseRemoteDatasource;
import com.dorrotro.lib.ads.entity.AdEntity;

import rx.Observable;

public class RemoteDatasource extends BaseRemoteDatasource {

    private final AdApi adApi;

    public RemoteDatasource(AdApi adApi) {
        super(adApi);
        this.adApi = adApi;
    }

    public Observable<AdEntity> getLauncherAd(int orderVal) {
        return adApi.requestAd(orderVal);
    }
}
