/*
 * Routes a single boolean, isFindBackPassword, along with the BaseStation data. The bundle and URI
 * readers call super first and then overlay the flag, using its current value as default, and
 * saveDataToBundle stores it under the same key.
 */
package com.ixvirio.router.home;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

public class ResetPasswordByPhoneNumStation extends BaseStation {
    private boolean isFindBackPassword;

    /**
     * Returns this so the flag can be set inline while building the station.
     */
    public ResetPasswordByPhoneNumStation setIsFindBackPassword(boolean isFindBackPassword){
        this.isFindBackPassword = isFindBackPassword;
        return this;
    }

    public boolean getIsFindBackPassword(){
        return isFindBackPassword;
    }

   @Override
    @CallSuper
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
       // A bundle without the key keeps the current value, false on a new instance; a bundle with
       // the key replaces it.
       isFindBackPassword = bundle.getBoolean("isFindBackPassword", isFindBackPassword);
    }

    @Override
    @CallSuper
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        // The URI reader passes the current flag as the fallback for a missing parameter.
        isFindBackPassword = paramsParser.optBoolean("isFindBackPassword", isFindBackPassword);
    }

    @Override
    @CallSuper
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putBoolean("isFindBackPassword", isFindBackPassword);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<ResetPasswordByPhoneNumStation>() {
        @Override
        public ResetPasswordByPhoneNumStation createFromParcel(Parcel source) {
            ResetPasswordByPhoneNumStation station = new ResetPasswordByPhoneNumStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public ResetPasswordByPhoneNumStation[] newArray(int size) {
            return new ResetPasswordByPhoneNumStation[size];
        }
    };
}
