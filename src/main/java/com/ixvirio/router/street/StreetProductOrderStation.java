/*
 * Carries a single string, buyProductsJson, for a router station, loading it from a Bundle or from
 * URI parameters and saving it back to a Bundle. Parcel restores go through the base class's
 * setDataFromParcel. The string is passed along as-is and never parsed here.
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
 * 提交订单页
 */
public class StreetProductOrderStation extends BaseStation {
    /**
     * Unparcels by building an empty station and delegating all reading to setDataFromParcel in
     * the base class.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<StreetProductOrderStation>() {

        @Override
        public StreetProductOrderStation createFromParcel(Parcel source) {
            StreetProductOrderStation station = new StreetProductOrderStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public StreetProductOrderStation[] newArray(int size) {
            return new StreetProductOrderStation[size];
        }
    };

    /**
     * 购买商品的json
     */
    private String buyProductsJson;

    public StreetProductOrderStation setBuyProductsJson(String buyProductsJson) {
        this.buyProductsJson = buyProductsJson;
        return this;
    }

    public String getBuyProductsJson() {
        return buyProductsJson;
    }

    @CallSuper
    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // Bundle.getString returns the given default only when the key is missing, so an earlier
        // value survives a bundle that lacks the key.
        buyProductsJson = bundle.getString("buyProductsJson", buyProductsJson);
    }

    @CallSuper
    @Override
    public void setDataFromUri(Uri uri, UriParamsParser uriParamsParser) {
        super.setDataFromUri(uri, uriParamsParser);
        // A URI without a buyProductsJson parameter leaves the field unchanged, including null if
        // it was never set.
        buyProductsJson = uriParamsParser.optString("buyProductsJson", buyProductsJson);
    }

    @CallSuper
    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        // The key must stay "buyProductsJson" in all three methods so a saved station round-trips.
        bundle.putString("buyProductsJson", buyProductsJson);
    }
}
