/*
 * Route parameter holder for a single flag, isFromNewReply, which can arrive either in a Bundle or
 * as a URI query value and is written back to a Bundle by saveDataToBundle under the key
 * "isFromNewReply".
 */
package com.dorrotro.common.router.home;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class HomeNewsListStation extends BaseStation {

    /**
     * 是否来自于新消息
     */
    public static final String PARAM_BOOLEAN_IS_FROM_NEW_REPLY = "isFromNewReply";

    /**
     * Defaults to false on a fresh instance, including one built by CREATOR before the parcel data
     * is applied.
     */
    private boolean isFromNewReply;

    public HomeNewsListStation setIsFromNewReply(boolean isFromNewReply) {
        this.isFromNewReply = isFromNewReply;
        return this;
    }

    public boolean getIsFromNewReply() {
        return isFromNewReply;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // Passing the field as the fallback means a bundle lacking the key keeps the current
        // value; for example, after setIsFromNewReply(true) an empty bundle leaves true.
        isFromNewReply = bundle.getBoolean(PARAM_BOOLEAN_IS_FROM_NEW_REPLY, isFromNewReply);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        isFromNewReply = paramsParser.optBoolean(PARAM_BOOLEAN_IS_FROM_NEW_REPLY, isFromNewReply);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putBoolean(PARAM_BOOLEAN_IS_FROM_NEW_REPLY, isFromNewReply);
    }

    public static final Parcelable.Creator<HomeNewsListStation> CREATOR = new Parcelable.Creator<HomeNewsListStation>() {
        @Override
        public HomeNewsListStation createFromParcel(Parcel source) {
            HomeNewsListStation bean = new HomeNewsListStation();
            bean.setDataFromParcel(source);
            return bean;
        }

        @Override
        public HomeNewsListStation[] newArray(int size) {
            return new HomeNewsListStation[size];
        }
    };
}
