/*
 * Router station for the notice shown after a successful match, holding one serializable object
 * with both people's details. The object is set by setPersonInfo or read from a Bundle or Parcel,
 * and written back under "person_info".
 */
package com.ixvirio.router.singleton;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

import java.io.Serializable;

/**
 * 匹配成功后通知
 */
public class SwipingMatchesStation extends BaseStation {

    /**
     * Creates an empty station and lets the inherited setDataFromParcel fill it.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<SwipingMatchesStation>() {
        public SwipingMatchesStation createFromParcel(Parcel parcel) {
            SwipingMatchesStation station = new SwipingMatchesStation();
            station.setDataFromParcel(parcel);
            return station;
        }

        public SwipingMatchesStation[] newArray(int size) {
            return new SwipingMatchesStation[size];
        }
    };
    private Serializable person_info;//匹配到的双方信息，用于显示

    /**
     * Returns this so the setter can chain onto construction.
     */
    public SwipingMatchesStation setPersonInfo(Serializable person_info) {
        this.person_info = person_info;
        return this;
    }

    public Serializable getPersonInfo() {
        return person_info;
    }

    @Override
    @CallSuper
    public void setDataFromBundle(Bundle data) {
        super.setDataFromBundle(data);
        // A missing key sets the field to null rather than keeping an earlier setter value.
        person_info = data.getSerializable("person_info");
    }

    @Override
    @CallSuper
    public void setDataFromUri(final Uri uri, final UriParamsParser params) {
        // Only the base URI handling runs. person_info is not set from URI parameters and keeps
        // its value.
        super.setDataFromUri(uri, params);
    }

    @CallSuper
    @Override
    protected void saveDataToBundle(Bundle dest) {
        super.saveDataToBundle(dest);
        // Key matches the one read in setDataFromBundle.
        dest.putSerializable("person_info", person_info);
    }
}
