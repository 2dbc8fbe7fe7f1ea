/*
 * Carries one serializable ad payload for a route, adding it to the fields BaseStation already
 * moves through bundles, URIs and parcels. Each hook calls its super version first and then
 * handles the adInfo key; the URI path adds nothing of its own.
 */
package com.ixvirio.router.home;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

import java.io.Serializable;

public class AdStation extends BaseStation {
    /**
     * Held as Serializable so it can go into a Bundle with putSerializable; it stays null until
     * set.
     */
    private Serializable adInfo;

    public AdStation setAdInfo(Serializable adInfo) {
        this.adInfo = adInfo;
        return this;
    }

    public Serializable getAdInfo(){
        return adInfo;
    }

    @Override
    @CallSuper
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // getSerializable returns null when the key is absent, so such a bundle clears any adInfo
        // set before.
        adInfo = bundle.getSerializable("adInfo");
    }

    @Override
    @CallSuper
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
    }

    @Override
    @CallSuper
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putSerializable("adInfo", adInfo);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<AdStation>() {
        @Override
        public AdStation createFromParcel(Parcel source) {
            AdStation station = new AdStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public AdStation[] newArray(int size) {
            return new AdStation[size];
        }
    };
}
