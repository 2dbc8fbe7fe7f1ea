/*
 * Carries two int ids, product_id and rush_id, for a router station, filling them from a Bundle,
 * from URI parameters through a UriParamsParser, or from a Parcel, and writing them back to a
 * Bundle. Each reader lets the base class load its own data first, then overrides only the keys it
 * finds.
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
 * 商品详情 产品详情页
 */
public class StreetProductDetailStation extends BaseStation {
    /**
     * Rebuilds a station from a Parcel by creating an empty instance and letting the base class's
     * setDataFromParcel fill it; Android looks up this public static CREATOR field to unparcel the
     * object.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<StreetProductDetailStation>() {

        @Override
        public StreetProductDetailStation createFromParcel(Parcel source) {
            StreetProductDetailStation station = new StreetProductDetailStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public StreetProductDetailStation[] newArray(int size) {
            return new StreetProductDetailStation[size];
        }
    };

    /**
     * 商品id
     */
    private int product_id;

    /**
     * 抢购id
     */
    private int rush_id;

    /**
     * Returns this so setters can be chained, as in new
     * StreetProductDetailStation().setProductId(7).setRushId(3).
     */
    public StreetProductDetailStation setProductId(int product_id) {
        this.product_id = product_id;
        return this;
    }

    public int getProductId() {
        return product_id;
    }

    public StreetProductDetailStation setRushId(int rush_id) {
        this.rush_id = rush_id;
        return this;
    }

    public int getRushId() {
        return rush_id;
    }

    @CallSuper
    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // Each key falls back to the field's current value, so a bundle without product_id keeps a
        // value set earlier (say 42) instead of resetting it to 0.
        product_id = bundle.getInt("product_id", product_id);
        rush_id = bundle.getInt("rush_id", rush_id);
    }

    @CallSuper
    @Override
    public void setDataFromUri(Uri uri, UriParamsParser uriParamsParser) {
        super.setDataFromUri(uri, uriParamsParser);
        product_id = uriParamsParser.optInt("product_id", product_id);
        rush_id = uriParamsParser.optInt("rush_id", rush_id);
    }

    @CallSuper
    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        // These keys must match the ones read in setDataFromBundle and setDataFromUri, or a saved
        // station would not read its ids back.
        bundle.putInt("product_id", product_id);
        bundle.putInt("rush_id", rush_id);
    }
}
