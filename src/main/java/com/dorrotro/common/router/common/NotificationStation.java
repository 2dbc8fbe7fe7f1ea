package com.dorrotro.common.router.common;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

/**
 * Route through a notification: jumpStation, the screen that the notification opens, travels only in a bundle.
 */
public class NotificationStation extends BaseStation {

    public static final String PARAM_PARCELABLE_JUMP_STATION = "jumpStation";

    private Parcelable jumpStation;

    public NotificationStation setJumpStation(Parcelable jumpStation) {
        this.jumpStation = jumpStation;
        return this;
    }

    public Parcelable getJumpStation() {
        return jumpStation;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        jumpStation = bundle.getParcelable(PARAM_PARCELABLE_JUMP_STATION);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putParcelable(PARAM_PARCELABLE_JUMP_STATION, jumpStation);
    }

    public static final Parcelable.Creator<NotificationStation> CREATOR = new Parcelable.Creator<NotificationStation>() {
        @Override
        public NotificationStation createFromParcel(Parcel in) {
            NotificationStation station = new NotificationStation();
            station.setDataFromParcel(in);
            return station;
        }

        @Override
        public NotificationStation[] newArray(int size) {
            return new NotificationStation[size];
        }
    };
}
