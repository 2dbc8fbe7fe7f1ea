/*
 * Route parameter holder with one value, a Serializable jumpStation, which saveDataToBundle writes
 * and setDataFromBundle reads under the key "jumpStation"; setDataFromUri adds nothing beyond the
 * inherited handling.
 */
package com.dorrotro.common.router.home;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

import java.io.Serializable;

public class HomeIconSortStation extends BaseStation {

    /**
     * 在Uri传值时无效，会丢失
     */
    public static final String PARAM_SERIALIZABLE_JUMP_STATION = "jumpStation";

    /**
     * Typed Serializable here, unlike the Parcelable jump targets of the other holders in this
     * package, so it is stored with putSerializable and read with getSerializable under the same
     * key name.
     */
    private Serializable jumpStation;

    public HomeIconSortStation setJumpStation(Serializable jumpStation) {
        this.jumpStation = jumpStation;
        return this;
    }

    public Serializable getJumpStation() {
        return jumpStation;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // No fallback: a bundle without the key sets the field to null.
        jumpStation = bundle.getSerializable(PARAM_SERIALIZABLE_JUMP_STATION);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        // Nothing of this class is read from the URI, so jumpStation keeps its current value.
        super.setDataFromUri(uri, paramsParser);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putSerializable(PARAM_SERIALIZABLE_JUMP_STATION, jumpStation);
    }

    public static final Parcelable.Creator<HomeIconSortStation> CREATOR = new Parcelable.Creator<HomeIconSortStation>() {
        @Override
        public HomeIconSortStation createFromParcel(Parcel source) {
            HomeIconSortStation bean = new HomeIconSortStation();
            bean.setDataFromParcel(source);
            return bean;
        }

        @Override
        public HomeIconSortStation[] newArray(int size) {
            return new HomeIconSortStation[size];
        }
    };
}
