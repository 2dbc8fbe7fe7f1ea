package com.dorrotro.common.router.account;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

/**
 * Route to the account screens: action chooses the page ("login", "phone", "verify", "submit_register"), verifyType the kind of code check, args the pages' extra arguments (bundle only).
 */
public class AccountStation extends BaseStation {

    public static final String PARAM_STRING_ACTION = "action";

    private String action = "login";

    public AccountStation setAction(String action) {
        this.action = action;
        return this;
    }

    public String getAction() {
        return action;
    }

    public static final String PARAM_INT_VERIFY_TYPE = "verifyType";

    private int verifyType = 0;

    public AccountStation setVerifyType(int verifyType) {
        this.verifyType = verifyType;
        return this;
    }

    public int getVerifyType() {
        return verifyType;
    }

    public static final String PARAM_PARCELABLE_ARGS = "args";

    private Parcelable args;

    public AccountStation setArgs(Parcelable args) {
        this.args = args;
        return this;
    }

    public Parcelable getArgs() {
        return args;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        action = bundle.getString(PARAM_STRING_ACTION, action);
        verifyType = bundle.getInt(PARAM_INT_VERIFY_TYPE, verifyType);
        args = bundle.getParcelable(PARAM_PARCELABLE_ARGS);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        action = paramsParser.optString(PARAM_STRING_ACTION, action);
        verifyType = paramsParser.optInt(PARAM_INT_VERIFY_TYPE, verifyType);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putString(PARAM_STRING_ACTION, action);
        bundle.putInt(PARAM_INT_VERIFY_TYPE, verifyType);
        bundle.putParcelable(PARAM_PARCELABLE_ARGS, args);
    }

    public static final Parcelable.Creator<AccountStation> CREATOR = new Parcelable.Creator<AccountStation>() {
        @Override
        public AccountStation createFromParcel(Parcel in) {
            AccountStation station = new AccountStation();
            station.setDataFromParcel(in);
            return station;
        }

        @Override
        public AccountStation[] newArray(int size) {
            return new AccountStation[size];
        }
    };
}
