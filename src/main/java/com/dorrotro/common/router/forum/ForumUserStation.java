/*
 * Carries an int forum user id for a routed jump, reading it from a Bundle or a parsed URI and
 * writing it back to a Bundle, each time after the BaseStation version of the same method has run.
 */
package com.dorrotro.common.router.forum;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

/**
 * 描述:跳转论坛用户个人模块
 */
public class ForumUserStation extends BaseStation {

    public static final String PARAM_INT_USER_ID = "userId";

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<ForumUserStation>() {
        @Override
        public ForumUserStation createFromParcel(Parcel in) {
            ForumUserStation station = new ForumUserStation();
            station.setDataFromParcel(in);
            return station;
        }
        @Override
        public ForumUserStation[] newArray(int size) {
            return new ForumUserStation[size];
        }
    };

    /**
     * A Java int field defaults to 0, so a station built without setUserId and without a "userId"
     * key reports 0.
     */
    private int userId;    // 论坛用户id

    public ForumUserStation setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public int getUserId() {
        return userId;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // getInt falls back to the current value when "userId" is absent or not stored as an int;
        // e.g. a bundle holding "userId" as a String leaves 0 in place.
        this.userId = bundle.getInt(PARAM_INT_USER_ID, this.userId);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putInt(PARAM_INT_USER_ID, this.userId);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        // Same fallback for URI input, so a link without userId keeps any value set earlier.
        this.userId = paramsParser.optInt(PARAM_INT_USER_ID, this.userId);
    }
}
