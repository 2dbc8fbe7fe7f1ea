/*
 * Carries the arguments for the add-schedule page: the schedule as a JSON string and its id, which
 * is -1 by default. Chained setters, a Bundle or URI parameters can supply both fields.
 * saveDataToBundle writes them under the same keys that setDataFromBundle reads.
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
 * @Description 添加日程
 */
public class AddAnniversaryActivityStation extends BaseStation {
    // 字串形式的日程数据
    private String anniversaryDataJson;
    // 日程Id, 默认-1
    private int id = -1;

    /**
     * @param anniversaryDataJson 字串形式的日程数据
     * @return.
     */
    public AddAnniversaryActivityStation setAnniversaryDataJson(String anniversaryDataJson) {
        this.anniversaryDataJson = anniversaryDataJson;
        return this;
    }

    public String getAnniversaryDataJson() {
        return anniversaryDataJson;
    }

    /**
     * @param id 日程Id
     * @return.
     */
    public AddAnniversaryActivityStation setId(int id) {
        this.id = id;
        return this;
    }

    public int getId() {
        return id;
    }

    @CallSuper
    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        anniversaryDataJson = bundle.getString("anniversaryDataJson", anniversaryDataJson);
        // With no "id" key the current value stays. For example, a fresh station restored from an
        // empty Bundle still reports -1.
        id = bundle.getInt("id", id);
    }

    @CallSuper
    @Override
    public void setDataFromUri(Uri uri, UriParamsParser mParamsParser) {
        super.setDataFromUri(uri, mParamsParser);
        // Both URI reads pass the current field value as their fallback.
        anniversaryDataJson = mParamsParser.optString("anniversaryDataJson", anniversaryDataJson);
        id = mParamsParser.optInt("id", id);
    }

    @CallSuper
    @Override
    protected void saveDataToBundle(Bundle dataBundle) {
        super.saveDataToBundle(dataBundle);
        // A null JSON string is written as null. On restore, getString's default then keeps the
        // current value in its place.
        dataBundle.putString("anniversaryDataJson", anniversaryDataJson);
        dataBundle.putInt("id", id);
    }

    /**
     * Android uses this CREATOR to unparcel: it makes a new station, so id starts at -1, before
     * setDataFromParcel runs.
     */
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
