/*
 * Holds an anniversary's JSON text and integer id for a detail route, alongside BaseStation's
 * data. Both can be set by chained setters, read from a Bundle or URI query, and written out
 * through saveDataToBundle under the same keys; CREATOR rebuilds an instance from a Parcel.
 */
package com.dorrotro.common.router.anniversary;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class AnniversaryDetailStation extends BaseStation {

    public static final String PARAM_STRING_ANNIVERSARY_DATA_JSON = "anniversaryDataJson";
    public static final String PARAM_INT_ID = "id";

    public AnniversaryDetailStation setAnniversaryDataJson(String anniversaryDataJson) {
        this.anniversaryDataJson = anniversaryDataJson;
        return this;
    }

    public String getAnniversaryDataJson() {
        return anniversaryDataJson;
    }

    public AnniversaryDetailStation setId(int id) {
        this.id = id;
        return this;
    }

    public int getId() {
        return id;
    }

    private String anniversaryDataJson;
    /**
     * Uses Java's default of 0, unlike AddAnniversaryActivityStation's -1, so an id nobody
     * supplies reads back as 0 here.
     */
    private int id;;

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        this.anniversaryDataJson = bundle.getString("anniversaryDataJson", this.anniversaryDataJson);
        // getInt returns the passed default when the key is absent, so after setId(7) a Bundle
        // without "id" leaves 7.
        this.id = bundle.getInt("id", this.id);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        this.anniversaryDataJson = paramsParser.optString("anniversaryDataJson", this.anniversaryDataJson);
        // The current value is passed as the fallback, the same pattern as the Bundle read above.
        this.id = paramsParser.optInt("id", this.id);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        // Writes under the keys setDataFromBundle reads, so a Bundle filled here and read back
        // into a new instance restores both fields.
        bundle.putString("anniversaryDataJson", this.anniversaryDataJson);
        bundle.putInt("id", this.id);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<AnniversaryDetailStation>() {
        @Override
        public AnniversaryDetailStation createFromParcel(Parcel in) {
            AnniversaryDetailStation station = new AnniversaryDetailStation();
            station.setDataFromParcel(in);
            return station;
        }

        @Override
        public AnniversaryDetailStation[] newArray(int size) {
            return new AnniversaryDetailStation[size];
        }
    };
}
