/*
 * Carries one boolean, isPhoneVerify, for a navigation target and moves it between the station
 * object, a Bundle, parsed URI parameters and a Parcel. Each loader first lets BaseStation handle
 * its own data. It then reads the flag under the key "isPhoneVerify", passing the current value as
 * the default, so a missing key leaves the flag unchanged.
 */
package com.ixvirio.router.home;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

public class SettingPhoneInputStation extends BaseStation {
    private boolean isPhoneVerify = false;

    /**
     * Returns this, so setters can be chained while the station is being built.
     */
    public SettingPhoneInputStation setIsPhoneVerify(boolean isPhoneVerify) {
        this.isPhoneVerify = isPhoneVerify;
        return this;
    }

    public boolean getIsPhoneVerify() {
        return isPhoneVerify;
    }

    @Override
    @CallSuper
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        isPhoneVerify = bundle.getBoolean("isPhoneVerify", isPhoneVerify);
    }

    @Override
    @CallSuper
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        isPhoneVerify = paramsParser.optBoolean("isPhoneVerify", isPhoneVerify);
    }

    @Override
    @CallSuper
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        // Written under the same key that both loaders read, so saving and then loading a bundle
        // restores the flag.
        bundle.putBoolean("isPhoneVerify", isPhoneVerify);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<SettingPhoneInputStation>() {
        @Override
        public SettingPhoneInputStation createFromParcel(Parcel source) {
            // The new instance starts with isPhoneVerify false, and the inherited
            // setDataFromParcel then fills it from the parcel.
            SettingPhoneInputStation station  = new SettingPhoneInputStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public SettingPhoneInputStation[] newArray(int size) {
            return new SettingPhoneInputStation[size];
        }
    };
}
