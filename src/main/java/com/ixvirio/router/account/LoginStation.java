/*
 * Holds the arguments for the login page: a username and the text for a confirmation dialog. Both
 * strings can be set by chained setters, restored from a Bundle or read from URI parameters.
 * saveDataToBundle writes them under the same keys that setDataFromBundle reads back.
 */
package com.ixvirio.router.account;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

/**
 * 登录相关界面
 */
public class LoginStation extends BaseStation {
    private String username;
    private String confirmDialogInfo;

    public LoginStation setUsername(String username) {
        this.username = username;
        return this;
    }

    public String getUsername() {
        return username;
    }

    public LoginStation setConfirmDialogInfo(String confirmDialogInfo) {
        this.confirmDialogInfo = confirmDialogInfo;
        return this;
    }

    public String getConfirmDialogInfo() {
        return confirmDialogInfo;
    }

    @CallSuper
    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // getString with a default returns the current value when the key is absent or maps to
        // null. So a Bundle saved while the username was null leaves the field as it is rather
        // than clearing it.
        username = bundle.getString("username", username);
        confirmDialogInfo = bundle.getString("confirmDialogInfo", confirmDialogInfo);
    }

    @CallSuper
    @Override
    public void setDataFromUri(Uri uri, UriParamsParser mParamsParser) {
        super.setDataFromUri(uri, mParamsParser);
        // Each field's existing value is passed as the fallback for its parameter.
        username = mParamsParser.optString("username", username);
        confirmDialogInfo = mParamsParser.optString("confirmDialogInfo", confirmDialogInfo);
    }

    @CallSuper
    @Override
    protected void saveDataToBundle(Bundle dataBundle) {
        super.saveDataToBundle(dataBundle);
        // Null values are stored as they are; on restore the getString default above turns them
        // back into the current value.
        dataBundle.putString("username", username);
        dataBundle.putString("confirmDialogInfo", confirmDialogInfo);
    }

    /**
     * Android finds this static CREATOR when unparcelling; it makes an empty station and lets the
     * inherited setDataFromParcel fill it.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<LoginStation>() {
        @Override
        public LoginStation createFromParcel(Parcel in) {
            LoginStation station = new LoginStation();
            station.setDataFromParcel(in);
            return station;
        }

        @Override
        public LoginStation[] newArray(int size) {
            return new LoginStation[size];
        }
    };
}
