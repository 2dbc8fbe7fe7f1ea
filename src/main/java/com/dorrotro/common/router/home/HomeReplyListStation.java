/*
 * Route parameter holder for one flag, isFromNewReply, read from a Bundle or a URI and written
 * back to a Bundle under the key "isFromNewReply", after the inherited state in each direction.
 */
package com.dorrotro.common.router.home;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class HomeReplyListStation extends BaseStation {

    /**
     * 是否来自于新消息
     */
    public static final String PARAM_BOOLEAN_IS_FROM_NEW_REPLY = "isFromNewReply";

    /**
     * Starts false, both on direct construction and when CREATOR builds an instance before
     * applying parcel data.
     */
    private boolean isFromNewReply;

    public HomeReplyListStation setIsFromNewReply(boolean isFromNewReply) {
        this.isFromNewReply = isFromNewReply;
        return this;
    }

    public boolean getIsFromNewReply() {
        return isFromNewReply;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        isFromNewReply = bundle.getBoolean(PARAM_BOOLEAN_IS_FROM_NEW_REPLY, isFromNewReply);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        // Read after the inherited URI handling, with the current value as fallback, so a URI
        // without isFromNewReply leaves the flag unchanged.
        isFromNewReply = paramsParser.optBoolean(PARAM_BOOLEAN_IS_FROM_NEW_REPLY, isFromNewReply);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        // Always written, even when false, so a restored bundle reports the flag explicitly.
        bundle.putBoolean(PARAM_BOOLEAN_IS_FROM_NEW_REPLY, isFromNewReply);
    }

    public static final Parcelable.Creator<HomeReplyListStation> CREATOR = new Parcelable.Creator<HomeReplyListStation>() {
        @Override
        public HomeReplyListStation createFromParcel(Parcel source) {
            HomeReplyListStation bean = new HomeReplyListStation();
            bean.setDataFromParcel(source);
            return bean;
        }

        @Override
        public HomeReplyListStation[] newArray(int size) {
            return new HomeReplyListStation[size];
        }
    };
}
