/*
 * Carries an email address and an action type string for routing, beside the BaseStation data.
 * Both are plain strings read from a Bundle or URI after super runs, each with its current value
 * as fallback, and written back by saveDataToBundle under the same keys.
 */
package com.ixvirio.router.home;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

public class ResetByEmailStation extends BaseStation {
    private String email;
    /**
     * Held as free text; nothing here checks or limits its value.
     */
    private String actionType;

    public ResetByEmailStation setEmail(String email){
        this.email = email;
        return this;
    }

    public String getEmail(){
        return email;
    }

    public ResetByEmailStation setActionType(String actionType){
        this.actionType = actionType;
        return this;
    }

    public String getActionType(){
        return actionType;
    }
    @Override
    @CallSuper
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // With a default given, getString returns the current field for a missing key or a null
        // entry, so a saved null actionType leaves the receiver's value unchanged.
        email = bundle.getString("email", email);
        actionType = bundle.getString("actionType", actionType);
    }

    @Override
    @CallSuper
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        // optString receives the current email as its fallback value.
        email = paramsParser.optString("email", email);
        actionType = paramsParser.optString("actionType", actionType);
    }

    @Override
    @CallSuper
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putString("email", email);
        bundle.putString("actionType", actionType);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<ResetByEmailStation>() {
        @Override
        public ResetByEmailStation createFromParcel(Parcel source) {
            ResetByEmailStation station = new ResetByEmailStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public ResetByEmailStation[] newArray(int size) {
            return new ResetByEmailStation[size];
        }
    };
}
