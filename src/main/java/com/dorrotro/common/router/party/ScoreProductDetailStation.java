/*
 * Carries a product id and an optional Serializable product object as routing arguments. Both
 * fields go into a Bundle through saveDataToBundle and come back through setDataFromBundle.
 * setDataFromUri reads only pid, so a station built from a URI has no product unless one was set
 * earlier. CREATOR rebuilds the station from a Parcel through the inherited setDataFromParcel.
 */
package com.dorrotro.common.router.party;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

import java.io.Serializable;

public class ScoreProductDetailStation extends BaseStation {

    private int pid;
    private Serializable product;

    public ScoreProductDetailStation setPid(int pid) {
        this.pid = pid;
        return this;
    }

    public int getPid() {
        return pid;
    }

    public ScoreProductDetailStation setProduct(Serializable product) {
        this.product = product;
        return this;
    }

    public Serializable getProduct() {
        return product;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // pid keeps its current value when the key is absent.
        pid = bundle.getInt(PARAM_INT_PID, pid);
        // There is no default here: getSerializable returns null for an absent key, so product
        // becomes null even if it was set before.
        product = bundle.getSerializable(PARAM_SERIALIZABLE_PRODUCT);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        // Only pid has a URI form; product is left as it was.
        pid = paramsParser.optInt(PARAM_INT_PID, pid);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putInt(PARAM_INT_PID, pid);
        // A null product is stored as a null entry, which setDataFromBundle reads back as null.
        bundle.putSerializable(PARAM_SERIALIZABLE_PRODUCT, product);
    }

    /**
     * Makes an empty station and passes the parcel to the inherited setDataFromParcel.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<ScoreProductDetailStation>() {
        @Override
        public ScoreProductDetailStation createFromParcel(Parcel source) {
            ScoreProductDetailStation station = new ScoreProductDetailStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public ScoreProductDetailStation[] newArray(int size) {
            return new ScoreProductDetailStation[size];
        }
    };

    public static final String PARAM_INT_PID = "pid";
    public static final String PARAM_SERIALIZABLE_PRODUCT = "product";

}
