/*
 * Passes an anniversary's JSON text and a needUpdate flag to a change-background route, next to
 * what BaseStation carries. Both values use the same keys in both directions. They are read from a
 * Bundle or URI query with the current field as fallback, and written to a Bundle by
 * saveDataToBundle. Setters return the instance for chaining, and CREATOR rebuilds one from a
 * Parcel.
 */
package com.dorrotro.common.router.anniversary;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class AnniversaryChangeBackgroundStation extends BaseStation {

    public static final String PARAM_STRING_ANNIVERSARY_DATA_JSON = "anniversaryDataJson";
    public static final String PARAM_BOOLEAN_NEED_UPDATE = "needUpdate";

    public AnniversaryChangeBackgroundStation setAnniversaryDataJson(String anniversaryDataJson) {
        this.anniversaryDataJson = anniversaryDataJson;
        return this;
    }

    public String getAnniversaryDataJson() {
        return anniversaryDataJson;
    }

    public AnniversaryChangeBackgroundStation setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
        return this;
    }

    public boolean getNeedUpdate() {
        return needUpdate;
    }

    private String anniversaryDataJson;
    /**
     * False unless set; a Bundle lacking "needUpdate" leaves the value unchanged.
     */
    private boolean needUpdate = false;

    @Override
    public void setDataFromBundle(Bundle bundle) {
        // The superclass reads its own data first, then this class reads its fields; an override
        // in a subclass should keep the super call so BaseStation's values are still restored.
        super.setDataFromBundle(bundle);
        this.anniversaryDataJson = bundle.getString("anniversaryDataJson", this.anniversaryDataJson);
        this.needUpdate = bundle.getBoolean("needUpdate", this.needUpdate);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        this.anniversaryDataJson = paramsParser.optString("anniversaryDataJson", this.anniversaryDataJson);
        // The current value is the fallback, so if setDataFromBundle ran first on this instance, a
        // URI without needUpdate keeps the value the Bundle gave.
        this.needUpdate = paramsParser.optBoolean("needUpdate", this.needUpdate);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putString("anniversaryDataJson", this.anniversaryDataJson);
        bundle.putBoolean("needUpdate", this.needUpdate);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<AnniversaryChangeBackgroundStation>() {
        @Override
        public AnniversaryChangeBackgroundStation createFromParcel(Parcel in) {
            AnniversaryChangeBackgroundStation station = new AnniversaryChangeBackgroundStation();
            station.setDataFromParcel(in);
            return station;
        }

        @Override
        public AnniversaryChangeBackgroundStation[] newArray(int size) {
            return new AnniversaryChangeBackgroundStation[size];
        }
    };
}
