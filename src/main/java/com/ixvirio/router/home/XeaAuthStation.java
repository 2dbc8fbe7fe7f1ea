/*
 * Carries two strings, appkey and appsig, for a navigation target. They have no setters, so they
 * are filled only by setDataFromBundle, setDataFromUri or the parcel path that CREATOR uses. Both
 * start null, and each is saved and read under its own name as the key.
 */
package com.ixvirio.router.home;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

public class XeaAuthStation extends BaseStation {
    private String appkey;
    private String appsig;

    public String getAppkey() {
        return appkey;
    }

    public String getAppsig() {
        return appsig;
    }

    @Override
    @CallSuper
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // Bundle.getString with a default returns the current value both when the key is missing
        // and when it maps to null. A null saved by saveDataToBundle therefore never overwrites an
        // existing value on load.
        appkey = bundle.getString("appkey", appkey);
        appsig = bundle.getString("appsig", appsig);
    }

    @Override
    @CallSuper
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        appkey = paramsParser.optString("appkey", appkey);
        appsig = paramsParser.optString("appsig", appsig);
    }

    @Override
    @CallSuper
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putString("appkey", appkey);
        bundle.putString("appsig", appsig);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<XeaAuthStation>() {
        @Override
        public XeaAuthStation createFromParcel(Parcel source) {
            XeaAuthStation station  = new XeaAuthStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public XeaAuthStation[] newArray(int size) {
            return new XeaAuthStation[size];
        }
    };
}
