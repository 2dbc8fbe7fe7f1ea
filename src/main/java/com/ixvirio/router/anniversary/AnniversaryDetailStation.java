/*
 * Carries the arguments for the schedule detail page: the schedule as a JSON string and an int id.
 * Only the JSON has a setter. The id, like the JSON, can also come from a Bundle or URI
 * parameters. saveDataToBundle writes both fields under the keys that setDataFromBundle reads.
 */
package com.ixvirio.router.anniversary;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

/**
 * @Description 日程详情
 */
public class AnniversaryDetailStation extends BaseStation {
    private String anniversaryDataJson;
    /**
     * It has no initializer and no setter, so the id is 0 until a Bundle or URI supplies one,
     * unlike the -1 default of AddAnniversaryActivityStation.
     */
    private int id;

    /**
     * @param anniversaryDataJson 日程数据Json字符串
     * @return.
     */
    public AnniversaryDetailStation setAnniversaryDataJson(String anniversaryDataJson) {
        this.anniversaryDataJson = anniversaryDataJson;
        return this;
    }

    public String getAnniversaryDataJson() {
        return anniversaryDataJson;
    }

    public int getId() {
        return id;
    }

    @CallSuper
    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        anniversaryDataJson = bundle.getString("anniversaryDataJson", anniversaryDataJson);
        // Absent keys keep the current values. A Bundle with only "id" = 7 gives id 7 and leaves
        // the JSON string as it was.
        id = bundle.getInt("id", id);
    }

    @CallSuper
    @Override
    public void setDataFromUri(Uri uri, UriParamsParser mParamsParser) {
        super.setDataFromUri(uri, mParamsParser);
        anniversaryDataJson = mParamsParser.optString("anniversaryDataJson", anniversaryDataJson);
        // The URI parameters use the existing field values as their fallbacks.
        id = mParamsParser.optInt("id", id);
    }

    @CallSuper
    @Override
    protected void saveDataToBundle(Bundle dataBundle) {
        super.saveDataToBundle(dataBundle);
        dataBundle.putString("anniversaryDataJson", anniversaryDataJson);
        dataBundle.putInt("id", id);
    }

    /**
     * Makes an empty station, so id starts at 0, and fills it from the Parcel through
     * setDataFromParcel.
     */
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
