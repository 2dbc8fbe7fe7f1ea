/*
 * Carries a phone number and a verification code through routing, beside the BaseStation data.
 * Each read hook runs super first, then overlays both strings with their current values as
 * defaults; saveDataToBundle writes them under the same two keys the bundle reader looks up.
 */
package com.ixvirio.router.home;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

public class ResetPasswordStation extends BaseStation {
    /**
     * Both strings start null and may still be null when saved; putString stores that null.
     */
    private String phoneNum;
    private String verifyCode;

    public ResetPasswordStation setPhoneNum(String phoneNum){
        this.phoneNum = phoneNum;
        return this;
    }
    public String getPhoneNum(){
        return phoneNum;
    }

    public ResetPasswordStation setVerifyCode(String verifyCode){
        this.verifyCode = verifyCode;
        return this;
    }

    public String getVerifyCode(){
        return verifyCode;
    }

    @Override
    @CallSuper
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // getString with a default returns it for both a missing key and a stored null, so reading
        // back a bundle saved from a blank station leaves existing values in place.
        phoneNum = bundle.getString("phoneNum", phoneNum);
        verifyCode = bundle.getString("verifyCode", verifyCode);
    }

    @Override
    @CallSuper
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        phoneNum = paramsParser.optString("phoneNum", phoneNum);
        verifyCode = paramsParser.optString("verifyCode", verifyCode);
    }

    @Override
    @CallSuper
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putString("phoneNum", phoneNum);
        bundle.putString("verifyCode", verifyCode);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<ResetPasswordStation>() {
        @Override
        public ResetPasswordStation createFromParcel(Parcel source) {
            // Starts from a blank instance whose fields the inherited setDataFromParcel fills.
            ResetPasswordStation station = new ResetPasswordStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public ResetPasswordStation[] newArray(int size) {
            return new ResetPasswordStation[size];
        }
    };
}
