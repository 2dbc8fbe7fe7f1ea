/*
 * Carries the data for an add-anniversary route: the anniversary as JSON text and an integer id,
 * alongside BaseStation's own data. Each value can be set by chained setters, a Bundle or URI
 * query parameters. saveDataToBundle writes both under the keys the readers use, so a saved Bundle
 * read back restores them. CREATOR creates a fresh instance and fills it from a Parcel.
 */
package com.dorrotro.common.router.anniversary;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class AddAnniversaryActivityStation extends BaseStation {

    public static final String PARAM_STRING_ANNIVERSARY_DATA_JSON = "anniversaryDataJson";
    public static final String PARAM_INT_ID = "id";

    /**
     * The string is kept as given; no JSON parsing or checking happens in this class.
     */
    public AddAnniversaryActivityStation setAnniversaryDataJson(String anniversaryDataJson) {
        this.anniversaryDataJson = anniversaryDataJson;
        return this;
    }

    public String getAnniversaryDataJson() {
        return anniversaryDataJson;
    }

    public AddAnniversaryActivityStation setId(int id) {
        this.id = id;
        return this;
    }

    public int getId() {
        return id;
    }

    private String anniversaryDataJson;
    /**
     * Starts at -1 rather than 0, so an id that no setter, Bundle or URI supplies reads back as
     * -1.
     */
    private int id = -1;

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // Passing the current field as the default means a missing key keeps the value already
        // set: after setAnniversaryDataJson(s), reading an empty Bundle still leaves s.
        this.anniversaryDataJson = bundle.getString("anniversaryDataJson", this.anniversaryDataJson);
        this.id = bundle.getInt("id", this.id);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        this.anniversaryDataJson = paramsParser.optString("anniversaryDataJson", this.anniversaryDataJson);
        this.id = paramsParser.optInt("id", this.id);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putString("anniversaryDataJson", this.anniversaryDataJson);
        bundle.putInt("id", this.id);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<AddAnniversaryActivityStation>() {
        @Override
        public AddAnniversaryActivityStation createFromParcel(Parcel in) {
            AddAnniversaryActivityStation station = new AddAnniversaryActivityStation();
            station.setDataFromParcel(in);
            return station;
        }

        @Override
        public AddAnniversaryActivityStation[] newArray(int size) {
            return new AddAnniversaryActivityStation[size];
        }
    };
}
