/*
 * Carries the two arguments of a password check, an action string and an integer verify type, on
 * top of what BaseStation already carries. Values arrive through chained setters, a Bundle or URI
 * query parameters, and saveDataToBundle writes them out under the same keys; CREATOR rebuilds an
 * instance from a Parcel.
 */
package com.dorrotro.common.router.account;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class CheckPasswdStation extends BaseStation {

    /**
     * These constants spell the same keys that the bundle and URI methods below write as literals,
     * so renaming one side alone breaks the match.
     */
    public static final String PARAM_STRING_ACTION = "action";
    public static final String PARAM_INT_VERIFY_TYPE = "verifyType";

    /**
     * Returns this so calls chain, as in new CheckPasswdStation().setAction(a).setVerifyType(1).
     */
    public CheckPasswdStation setAction(String action) {
        this.action = action;
        return this;
    }

    public String getAction() {
        return action;
    }

    public CheckPasswdStation setVerifyType(int verifyType) {
        this.verifyType = verifyType;
        return this;
    }

    public int getVerifyType() {
        return verifyType;
    }

    /**
     * The defaults double as fallbacks: each reader passes the current field as the default, so a
     * fresh instance read from an empty Bundle keeps "register" and 0.
     */
    private String action = "register";
    private int verifyType= 0;

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
               this.action  = bundle.getString( "action", this.action);
               this.verifyType  = bundle.getInt( "verifyType", this.verifyType);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
                this.action  = paramsParser.optString( "action", this.action);
                this.verifyType  = paramsParser.optInt( "verifyType", this.verifyType);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putString( "action", this.action);
        bundle.putInt( "verifyType", this.verifyType);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<CheckPasswdStation>() {
        @Override
        public CheckPasswdStation createFromParcel(Parcel in) {
            CheckPasswdStation station = new CheckPasswdStation();
            station.setDataFromParcel(in);
            return station;
        }

        @Override
        public CheckPasswdStation[] newArray(int size) {
            return new CheckPasswdStation[size];
        }
    };
}
