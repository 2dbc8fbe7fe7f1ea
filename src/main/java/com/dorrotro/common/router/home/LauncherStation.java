package com.dorrotro.common.router.home;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

/**
 * Route to the launcher; jumpStation, the screen to open after it, travels only in a bundle.
 */
public class LauncherStation extends BaseStation {

    public static final String PARAM_PARCELABLE_JUMP_STATION = "jumpStation";

    private Parcelable jumpStation;

    public LauncherStation setJumpStation(Parcelable jumpStation) {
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

    public static final Parcelable.Creator<LauncherStation> CREATOR = new Parcelable.Creator<LauncherStation>() {
        @Override
        public LauncherStation createFromParcel(Parcel in) {
            LauncherStation station = new LauncherStation();
            station.setDataFromParcel(in);
            return station;
        }

        @Override
        public LauncherStation[] newArray(int size) {
            return new LauncherStation[size];
        }
    };
}
