/*
 * Carries one user id to the nickname editing screen through the router. setUserId sets it with
 * chaining, and saveDataToBundle writes it under "userId". setDataFromBundle or setDataFromUri
 * read it back after the BaseStation part runs. CREATOR rebuilds an instance from a Parcel through
 * the inherited setDataFromParcel.
 */
package com.dorrotro.common.router.social;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class ModifyNickNameStation extends BaseStation {
    /**
     * Starts at 0 and stays 0 unless a setter, a Bundle entry or a URI value changes it.
     */
    private long userId;

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<com.dorrotro.common.router.social.ModifyNickNameStation>() {
        @Override
        public ModifyNickNameStation createFromParcel(Parcel in) {
            com.dorrotro.common.router.social.ModifyNickNameStation station = new com.dorrotro.common.router.social.ModifyNickNameStation();
            station.setDataFromParcel(in);

            return station;
        }

        @Override
        public ModifyNickNameStation[] newArray(int size) {
            return new com.dorrotro.common.router.social.ModifyNickNameStation[size];
        }
    };

    public ModifyNickNameStation() {
    }

    public com.dorrotro.common.router.social.ModifyNickNameStation setUserId(long userId) {
        this.userId = userId;
        return this;
    }

    public long getUserId() {
        return this.userId;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // The current value is the fallback, so a Bundle without "userId" leaves the field as it
        // was.
        this.userId = bundle.getLong(PARAM_LONG_USER_ID, this.userId);
    }

    @Override
    public void setDataFromUri(Uri data, UriParamsParser parser) {
        super.setDataFromUri(data, parser);
        // The URI reader follows the same rule and passes the existing id as its fallback.
        this.userId = parser.optLong(PARAM_LONG_USER_ID, this.userId);
    }

    public static final String PARAM_LONG_USER_ID = "userId";

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putLong(PARAM_LONG_USER_ID, userId);
    }
}
