/*
 * Carries a phone number, a verification code and an alarm flag through routing, on top of the
 * BaseStation data. Setters chain by returning this; the set-data hooks read each value from a
 * Bundle or URI after super has run, passing the current field as fallback, and saveDataToBundle
 * writes them under the same keys so a save and a later read round-trip.
 */
package com.ixvirio.router.home;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

public class PhoneRegisterSettingPWStation extends BaseStation {
    /**
     * Both strings start null; saveDataToBundle stores a null as it is with putString.
     */
    private String phoneNum;
    private String verifyCode;
    private boolean isFromAlarm;

    public PhoneRegisterSettingPWStation setPhoneNum(String phoneNum){
        this.phoneNum = phoneNum;
        return this;
    }
    public String getPhoneNum(){
        return phoneNum;
    }

    public PhoneRegisterSettingPWStation setVerifyCode(String verifyCode){
        this.verifyCode = verifyCode;
        return this;
    }

    public String getVerifyCode(){
        return verifyCode;
    }

    public PhoneRegisterSettingPWStation setIsFromAlarm(boolean isFromAlarm){
        this.isFromAlarm = isFromAlarm;
        return this;
    }

    public boolean getIsFromAlarm(){
        return isFromAlarm;
    }

    @Override
    @CallSuper
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // Bundle.getString with a default returns that default both when the key is missing and
        // when it maps to null, so a saved null never overwrites a value already on this instance.
        phoneNum = bundle.getString("phoneNum", phoneNum);
        verifyCode = bundle.getString("verifyCode", verifyCode);
        isFromAlarm = bundle.getBoolean("isFromAlarm", isFromAlarm);
    }

    @Override
    @CallSuper
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        // URI values go through optString with the current field as fallback.
        phoneNum = paramsParser.optString("phoneNum", phoneNum);
        verifyCode = paramsParser.optString("verifyCode", verifyCode);
        isFromAlarm = paramsParser.optBoolean("isFromAlarm", isFromAlarm);
    }

    @Override
    @CallSuper
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putString("phoneNum", phoneNum);
        bundle.putString("verifyCode", verifyCode);
        bundle.putBoolean("isFromAlarm", isFromAlarm);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<PhoneRegisterSettingPWStation>() {
        @Override
        public PhoneRegisterSettingPWStation createFromParcel(Parcel source) {
            PhoneRegisterSettingPWStation station = new PhoneRegisterSettingPWStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public PhoneRegisterSettingPWStation[] newArray(int size) {
            return new PhoneRegisterSettingPWStation[size];
        }
    };
}
