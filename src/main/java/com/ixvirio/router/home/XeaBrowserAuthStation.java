/*
 * Carries the strings gameRedirectUrl and appKey for a navigation target. They have getters only,
 * so their values arrive solely through a Bundle, URI parameters or a Parcel. Each loader runs the
 * BaseStation version first and then reads both keys, falling back to the field's current value.
 */
package com.ixvirio.router.home;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

public class XeaBrowserAuthStation extends BaseStation {
    private String gameRedirectUrl;
    private String appKey;

    public String getGameRedirectUrl() {
        return gameRedirectUrl;
    }

    public String getAppKey() {
        return appKey;
    }

    @Override
    @CallSuper
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        gameRedirectUrl = bundle.getString("gameRedirectUrl", gameRedirectUrl);
        appKey = bundle.getString("appKey", appKey);
    }

    @Override
    @CallSuper
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        gameRedirectUrl = paramsParser.optString("gameRedirectUrl", gameRedirectUrl);
        // The key here is "appKey" with a capital K, unlike "appkey" in XeaAuthStation, so the two
        // stations do not share this parameter name.
        appKey = paramsParser.optString("appKey", appKey);
    }

    @Override
    @CallSuper
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putString("gameRedirectUrl", gameRedirectUrl);
        bundle.putString("appKey", appKey);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<XeaBrowserAuthStation>() {
        @Override
        public XeaBrowserAuthStation createFromParcel(Parcel source) {
            // The new instance starts with both strings null before setDataFromParcel runs.
            XeaBrowserAuthStation station  = new XeaBrowserAuthStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public XeaBrowserAuthStation[] newArray(int size) {
            return new XeaBrowserAuthStation[size];
        }
    };
}
