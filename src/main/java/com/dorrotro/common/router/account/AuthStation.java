package com.dorrotro.common.router.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;

/**
 * Route to the authorization page; it carries only the common station values.
 */
public class AuthStation extends BaseStation {

    public static final Parcelable.Creator<AuthStation> CREATOR = new Parcelable.Creator<AuthStation>() {
        @Override
        public AuthStation createFromParcel(Parcel in) {
            AuthStation station = new AuthStation();
            station.setDataFromParcel(in);
            return station;
        }

        @Override
        public AuthStation[] newArray(int size) {
            return new AuthStation[size];
        }
    };
}
