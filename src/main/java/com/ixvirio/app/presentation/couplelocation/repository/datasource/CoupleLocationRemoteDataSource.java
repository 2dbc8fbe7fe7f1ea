/*
 * Forwards each couple-map request straight to CoupleLocationApi and returns its untyped
 * Observable unchanged. Nothing is added here, so the repository subscribes to exactly what the
 * API builds.
 */
package com.ixvirio.app.presentation.couplelocation.repository.datasource;

import com.dorrotro.common.framwork.BaseRemoteDatasource;
import com.ixvirio.app.presentation.couplelocation.repository.api.CoupleLocationApi;

import rx.Observable;

public class CoupleLocationRemoteDataSource extends BaseRemoteDatasource {

    /**
     * The same API object given to super, kept typed so the couple-map methods can be called
     * directly.
     */
    private CoupleLocationApi api;
    public CoupleLocationRemoteDataSource(CoupleLocationApi api) {
        super(api);
        this.api = api;
    }

    public Observable get_V1_Map_Index() {
        return api.get_V1_Map_Index();
    }

    public Observable get_V1_Map_UploadSetting(boolean is_power) {
        return api.get_V1_Map_UploadSetting(is_power);
    }

    public Observable get_V1_Map_UploadLocation(String lon, String lat, String address) {
        return api.get_V1_Map_UploadLocation(lon, lat, address);
    }

    public Observable get_V1_Map_GetCpLocation() {
        return api.get_V1_Map_GetCpLocation();
    }

    public Observable uploadUserModel() {
        return api.uploadUserModel();
    }
}
