/*
 * Routes one boolean flag, isFromNewReply, alongside the BaseStation data. Each read hook calls
 * super first and then overlays the flag, passing the current value as default so a missing key
 * keeps it; saveDataToBundle writes it back under the same key.
 */
package com.ixvirio.router.home;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

public class HomeReplyListStation extends BaseStation {
    private boolean isFromNewReply;

    /**
     * Returns this so calls can chain on the station before it is sent.
     */
    public HomeReplyListStation setIsFromNewReply(boolean isFromNewReply){
        this.isFromNewReply = isFromNewReply;
        return this;
    }

    public boolean getIsFromNewReply(){
        return isFromNewReply;
    }

    @Override
    @CallSuper
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        isFromNewReply = bundle.getBoolean("isFromNewReply", isFromNewReply);
    }

    @Override
    @CallSuper
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        // The current flag is passed as the fallback value, false on a fresh instance.
        isFromNewReply = paramsParser.optBoolean("isFromNewReply", isFromNewReply);
    }

    @Override
    @CallSuper
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putBoolean("isFromNewReply", isFromNewReply);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<HomeReplyListStation>() {
        @Override
        public HomeReplyListStation createFromParcel(Parcel source) {
            // Starts from a default-constructed station so the field defaults apply before
            // setDataFromParcel, inherited from BaseStation, fills it.
            HomeReplyListStation station = new HomeReplyListStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public HomeReplyListStation[] newArray(int size) {
            return new HomeReplyListStation[size];
        }
    };
}
