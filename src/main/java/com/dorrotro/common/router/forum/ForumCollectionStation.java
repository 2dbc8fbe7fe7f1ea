/*
 * A router station that carries a single integer flag next to BaseStation's data. The flag can be
 * set fluently, written to a Bundle by saveDataToBundle, and restored from either a Bundle or URI
 * query parameters. Both readers pass the current value as the fallback, so an absent key leaves
 * the flag as it was.
 */
package com.dorrotro.common.router.forum;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class ForumCollectionStation extends BaseStation {

    public static final String PARAM_INT_COLLECTION_FLAG = "collectionFlag";

    /**
     * Starts at Java's default of 0, and keeps that value when neither a Bundle nor a URI supplies
     * the key.
     */
    private int collectionFlag;

    public ForumCollectionStation setCollectionFlag(int collectionFlag) {
        this.collectionFlag = collectionFlag;
        return this;
    }

    public int getCollectionFlag() {
        return collectionFlag;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // Falls back to the current value, so reading a Bundle without the key changes nothing.
        collectionFlag = bundle.getInt(PARAM_INT_COLLECTION_FLAG, this.collectionFlag);
    }

    @Override
    public void setDataFromUri(Uri rawData, UriParamsParser paramsParser) {
        super.setDataFromUri(rawData, paramsParser);
        // For example, a fresh station given a URI without collectionFlag keeps 0.
        collectionFlag = paramsParser.optInt(PARAM_INT_COLLECTION_FLAG, this.collectionFlag);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putInt(PARAM_INT_COLLECTION_FLAG, collectionFlag);
    }

    /**
     * Recreates the subclass from a Parcel: it makes an empty instance, then setDataFromParcel
     * populates it.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<ForumCollectionStation>() {
        @Override
        public ForumCollectionStation createFromParcel(Parcel source) {
            ForumCollectionStation station = new ForumCollectionStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public ForumCollectionStation[] newArray(int size) {
            return new ForumCollectionStation[size];
        }
    };
}
