/*
 * Router station for entering single mode, carrying one action string. The string is read from a
 * Bundle or URI parameters and written back to a Bundle under the key "action".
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
 * 进入单身模式
 */
public class SingleHomeStation extends BaseStation {

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<SingleHomeStation>() {
        public SingleHomeStation createFromParcel(Parcel parcel) {
            SingleHomeStation station = new SingleHomeStation();
            station.setDataFromParcel(parcel);
            return station;
        }

        public SingleHomeStation[] newArray(int size) {
            return new SingleHomeStation[size];
        }
    };
    /**
     * Has no setter, so it is set only by the readers below or the parcel path, and stays null
     * until one of them supplies it.
     */
    private String action;//具体的动作

    public String getAction() {
        return action;
    }

    @Override
    @CallSuper
    public void setDataFromBundle(Bundle data) {
        super.setDataFromBundle(data);
        // Passing the current action as the default keeps it when the bundle has no "action"
        // entry.
        action = data.getString("action", action);
    }

    @Override
    @CallSuper
    public void setDataFromUri(final Uri uri, final UriParamsParser params) {
        super.setDataFromUri(uri, params);
        // Same key as the bundle path, with the current value as fallback.
        action = params.optString("action", action);
    }

    @CallSuper
    @Override
    protected void saveDataToBundle(Bundle dest) {
        super.saveDataToBundle(dest);
        dest.putString("action", action);
    }
}
