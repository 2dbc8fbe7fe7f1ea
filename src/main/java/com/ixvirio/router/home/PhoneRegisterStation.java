/*
 * Carries an alarm flag and a phone number for routing, beside the BaseStation data. Read hooks
 * run super first, then overlay each field with the field itself as default; saveDataToBundle
 * writes the same two keys, so reading it back restores both.
 */
package com.ixvirio.router.home;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

public class PhoneRegisterStation extends BaseStation {
    private boolean isFromAlarm;
    /**
     * Kept under the key phoneNumber in bundles and URIs, so a URI must name that parameter for
     * the value to reach this field.
     */
    private String phoneNumber;

    public PhoneRegisterStation setIsFromAlarm(boolean isFromAlarm){
        this.isFromAlarm = isFromAlarm;
        return this;
    }

    public boolean getIsFromAlarm(){
        return isFromAlarm;
    }

    public PhoneRegisterStation setPhoneNumber(String phoneNumber){
        this.phoneNumber = phoneNumber;
        return this;
    }

    public String getPhoneNumber(){
        return phoneNumber;
    }

    @Override
    @CallSuper
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        isFromAlarm = bundle.getBoolean("isFromAlarm", isFromAlarm);
        // A missing key, or one mapped to null, leaves phoneNumber as it was, because getString
        // returns the given default in both cases.
        phoneNumber = bundle.getString("phoneNumber", phoneNumber);
    }

    @Override
    @CallSuper
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        isFromAlarm = paramsParser.optBoolean("isFromAlarm", isFromAlarm);
        phoneNumber = paramsParser.optString("phoneNumber", phoneNumber);
    }

    @Override
    @CallSuper
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putBoolean("isFromAlarm", isFromAlarm);
        bundle.putString("phoneNumber", phoneNumber);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<PhoneRegisterStation>() {
        @Override
        public PhoneRegisterStation createFromParcel(Parcel source) {
            // A default-constructed instance is filled by setDataFromParcel from BaseStation.
            PhoneRegisterStation station = new PhoneRegisterStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public PhoneRegisterStation[] newArray(int size) {
            return new PhoneRegisterStation[size];
        }
    };
}
