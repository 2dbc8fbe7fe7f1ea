/*
 * Carries a single integer index through the router to the screen this station opens. The index is
 * saved to and read from a Bundle under "index" and can also be read from a URI value. Each read
 * or write runs the BaseStation step first. CREATOR rebuilds an instance from a Parcel through the
 * inherited setDataFromParcel.
 */
package com.dorrotro.common.router.social;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class MyFriendStation extends BaseStation {
    /**
     * Starts at 0. Readers pass the current value as their fallback, so it stays 0 unless a setter
     * or a supplied entry changes it.
     */
    private int index;

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<com.dorrotro.common.router.social.MyFriendStation>() {
        @Override
        public MyFriendStation createFromParcel(Parcel in) {
            com.dorrotro.common.router.social.MyFriendStation station = new com.dorrotro.common.router.social.MyFriendStation();
            station.setDataFromParcel(in);

            return station;
        }

        @Override
        public MyFriendStation[] newArray(int size) {
            return new com.dorrotro.common.router.social.MyFriendStation[size];
        }
    };

    public MyFriendStation() {
    }

    public com.dorrotro.common.router.social.MyFriendStation setIndex(int index) {
        this.index = index;
        return this;
    }

    public int getIndex() {
        return this.index;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // For example, after setIndex(2), a Bundle lacking "index" leaves index at 2.
        this.index = bundle.getInt(PARAM_INT_INDEX, this.index);
    }

    @Override
    public void setDataFromUri(Uri data, UriParamsParser parser) {
        super.setDataFromUri(data, parser);
        // The URI path reads the same "index" key as the Bundle path.
        this.index = parser.optInt(PARAM_INT_INDEX, this.index);
    }

    public static final String PARAM_INT_INDEX = "index";

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putInt(PARAM_INT_INDEX, index);
    }
}
