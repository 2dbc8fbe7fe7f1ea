/*
 * Carries an alarm flag, a phone number and an integer type for routing, beside the BaseStation
 * data. The set-data hooks call super first and then overlay each field, falling back to its
 * current value; saveDataToBundle writes all three under the same keys the bundle reader uses, so
 * changing one key means changing it in both places.
 */
package com.ixvirio.router.home;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

public class PhoneRegisterVerifyStation extends BaseStation {
    private boolean isFromAlarm;
    private String phoneNumber;
    /**
     * Defaults to 0, which is what a receiver sees when neither the bundle nor the URI supplies
     * type.
     */
    private int type = 0;

    public PhoneRegisterVerifyStation setIsFromAlarm(boolean isFromAlarm){
        this.isFromAlarm = isFromAlarm;
        return this;
    }

    public boolean getIsFromAlarm(){
        return isFromAlarm;
    }

    public PhoneRegisterVerifyStation setPhoneNumber(String phoneNumber){
        this.phoneNumber = phoneNumber;
        return this;
    }

    public String getPhoneNumber(){
        return phoneNumber;
    }

    /**
     * Returns this so setType can chain with the other setters.
     */
    public PhoneRegisterVerifyStation setType(int type){
        this.type = type;
        return this;
    }

    public int getType(){
        return type;
    }

    @Override
    @CallSuper
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        isFromAlarm = bundle.getBoolean("isFromAlarm", isFromAlarm);
        phoneNumber = bundle.getString("phoneNumber", phoneNumber);
        // getInt returns the field when the key is absent, so a bundle with only isFromAlarm
        // leaves type at 0 on a fresh instance.
        type = bundle.getInt("type", type);
    }

    @Override
    @CallSuper
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        isFromAlarm = paramsParser.optBoolean("isFromAlarm", isFromAlarm);
        phoneNumber = paramsParser.optString("phoneNumber", phoneNumber);
        // The URI parser gets the current type as its fallback value.
        type = paramsParser.optInt("type", type);
    }

    @Override
    @CallSuper
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putBoolean("isFromAlarm", isFromAlarm);
        bundle.putString("phoneNumber", phoneNumber);
        bundle.putInt("type", type);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<PhoneRegisterVerifyStation>() {
        @Override
        public PhoneRegisterVerifyStation createFromParcel(Parcel source) {
            PhoneRegisterVerifyStation station = new PhoneRegisterVerifyStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public PhoneRegisterVerifyStation[] newArray(int size) {
            return new PhoneRegisterVerifyStation[size];
        }
    };
}
