/*
 * Router station for the sex-selection settings screen, carrying one int through a fluent setter,
 * a Bundle, URI parameters and a Parcel. Writer and readers share the key "sex".
 */
package com.ixvirio.router.singleton;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

/**
 * 设置-选择性别
 */
public class SettingSelectSexStation extends BaseStation {

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<SettingSelectSexStation>() {
        public SettingSelectSexStation createFromParcel(Parcel parcel) {
            SettingSelectSexStation station = new SettingSelectSexStation();
            station.setDataFromParcel(parcel);
            return station;
        }

        public SettingSelectSexStation[] newArray(int size) {
            return new SettingSelectSexStation[size];
        }
    };
    /**
     * Starts at 0, and keeps that value when a bundle has no "sex" entry.
     */
    private int sex = 0;

    public SettingSelectSexStation setSex(final int sex) {
        this.sex = sex;
        return this;
    }

    public int getSex() {
        return sex;
    }

    @Override
    @CallSuper
    public void setDataFromBundle(Bundle data) {
        // Calls super first so the base class reads its own data before the subclass field.
        super.setDataFromBundle(data);
        sex = data.getInt("sex", sex);
    }

    @Override
    @CallSuper
    public void setDataFromUri(final Uri uri, final UriParamsParser params) {
        super.setDataFromUri(uri, params);
        // Passes the current sex as the fallback for the URI parameter.
        sex = params.optInt("sex", sex);
    }

    @CallSuper
    @Override
    protected void saveDataToBundle(Bundle dest) {
        super.saveDataToBundle(dest);
        // Same key as the readers, so a saved bundle can be fed back into setDataFromBundle.
        dest.putInt("sex", sex);
    }

}
