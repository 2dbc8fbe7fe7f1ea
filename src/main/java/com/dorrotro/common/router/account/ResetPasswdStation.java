/*
 * Carries a reset flag and a Parcelable argument for a password reset route, extending what
 * BaseStation holds. The flag can come from a Bundle or a URI query, but the Parcelable comes only
 * from a Bundle; saveDataToBundle writes both back under the keys it reads, and CREATOR rebuilds
 * an instance from a Parcel.
 */
package com.dorrotro.common.router.account;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class ResetPasswdStation extends BaseStation {

    public static final String PARAM_BOOLEAN_RESET_PASSWD = "resetPasswd";
    public static final String PARAM_PARCELABLE_ARGS = "args";

    public ResetPasswdStation setResetPasswd(boolean resetPasswd) {
        this.resetPasswd = resetPasswd;
        return this;
    }

    public boolean getResetPasswd() {
        return resetPasswd;
    }

    public ResetPasswdStation setArgs(Parcelable args) {
        this.args = args;
        return this;
    }

    public Parcelable getArgs() {
        return args;
    }

    /**
     * Defaults to true, and a Bundle lacking "resetPasswd" leaves the current value in place
     * because it is passed as the default.
     */
    private boolean resetPasswd = true;
    private Parcelable args;

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        this.resetPasswd = bundle.getBoolean("resetPasswd", this.resetPasswd);
        // Unlike the flag, no fallback is passed: a Bundle without "args" sets the field to null,
        // replacing anything set earlier through setArgs.
        this.args = bundle.getParcelable("args");
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        // Only the flag is read here; args keeps whatever value it already had.
        this.resetPasswd = paramsParser.optBoolean("resetPasswd", this.resetPasswd);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putBoolean("resetPasswd", this.resetPasswd);
        bundle.putParcelable("args", this.args);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<ResetPasswdStation>() {
        @Override
        public ResetPasswdStation createFromParcel(Parcel in) {
            ResetPasswdStation station = new ResetPasswdStation();
            station.setDataFromParcel(in);
            return station;
        }

        @Override
        public ResetPasswdStation[] newArray(int size) {
            return new ResetPasswdStation[size];
        }
    };
}
