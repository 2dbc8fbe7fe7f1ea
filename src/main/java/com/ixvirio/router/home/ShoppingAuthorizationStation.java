/*
 * Holds an integer authorType for a navigation target and copies it to and from a Bundle, URI
 * parameters and a Parcel. The field starts at 0. Each loader calls the BaseStation version first
 * and then reads "authorType" with the current value as the fallback. A bundle or URI without that
 * key therefore keeps 0, or whatever a setter stored.
 */
package com.ixvirio.router.home;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

public class ShoppingAuthorizationStation extends BaseStation {
    private int authorType = 0;

    public ShoppingAuthorizationStation setAuthorType(int authorType) {
        this.authorType = authorType;
        return this;
    }

    public int getAuthorType() {
        return authorType;
    }

    @Override
    @CallSuper
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        authorType = bundle.getInt("authorType", authorType);
    }

    @Override
    @CallSuper
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        authorType = paramsParser.optInt("authorType", authorType);
    }

    @Override
    @CallSuper
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        // This key must match the one read in setDataFromBundle and setDataFromUri, or a saved
        // value would not load back.
        bundle.putInt("authorType", authorType);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<ShoppingAuthorizationStation>() {
        @Override
        public ShoppingAuthorizationStation createFromParcel(Parcel source) {
            // CREATOR rebuilds the station through setDataFromParcel rather than reading fields
            // itself.
            ShoppingAuthorizationStation station  = new ShoppingAuthorizationStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public ShoppingAuthorizationStation[] newArray(int size) {
            return new ShoppingAuthorizationStation[size];
        }
    };
}
