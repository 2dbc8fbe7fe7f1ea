/*
 * Carries one int, authorType, for a router station, taking it from a Bundle or URI parameters and
 * saving it to a Bundle. The base class reads and writes its own data before this class touches
 * its field, and Parcel restores go through the base class's setDataFromParcel.
 */
package com.ixvirio.router.street;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

/**
 * 授权页
 */
public class StreetTaeAuthorizationStation extends BaseStation {
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<StreetTaeAuthorizationStation>() {

        @Override
        public StreetTaeAuthorizationStation createFromParcel(Parcel source) {
            StreetTaeAuthorizationStation station = new StreetTaeAuthorizationStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public StreetTaeAuthorizationStation[] newArray(int size) {
            return new StreetTaeAuthorizationStation[size];
        }
    };

    /** 授权类型 */
    private int authorType = 0;

    /**
     * Returns this for chaining; any int is accepted, since no range is checked here.
     */
    public StreetTaeAuthorizationStation setAuthorType(int authorType) {
        this.authorType = authorType;
        return this;
    }

    public int getAuthorType() {
        return authorType;
    }

    @CallSuper
    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // With no authorType key in the bundle the field keeps its current value, which is 0 for a
        // fresh station.
        authorType = bundle.getInt("authorType", authorType);
    }

    @CallSuper
    @Override
    public void setDataFromUri(Uri uri, UriParamsParser uriParamsParser) {
        super.setDataFromUri(uri, uriParamsParser);
        // The same fallback applies to URI parameters: a missing authorType leaves the field as it
        // was.
        authorType = uriParamsParser.optInt("authorType", authorType);
    }

    @CallSuper
    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        // Written with putInt under the key both readers use, so a saved value reads back
        // unchanged.
        bundle.putInt("authorType", authorType);
    }
}
