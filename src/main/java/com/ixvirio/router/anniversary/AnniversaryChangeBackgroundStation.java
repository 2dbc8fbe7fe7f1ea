/*
 * Carries the arguments for the schedule background picker: the schedule as a JSON string and a
 * needUpdate flag that defaults to false. Both fields can be set by chained setters, restored from
 * a Bundle or read from URI parameters. saveDataToBundle stores them under the same keys that
 * setDataFromBundle reads, so the two sets of keys must stay identical.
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
 * @Description 选择日程背景图片
 */
public class AnniversaryChangeBackgroundStation extends BaseStation {
    private String anniversaryDataJson;
    /**
     * Stays false unless a setter, a Bundle entry or a URI parameter turns it on.
     */
    private boolean needUpdate = false;

    /**
     * @param anniversaryDataJson 字串形式的日程数据
     * @return.
     */
    public AnniversaryChangeBackgroundStation setAnniversaryDataJson(String anniversaryDataJson) {
        this.anniversaryDataJson = anniversaryDataJson;
        return this;
    }

    public String getAnniversaryDataJson() {
        return anniversaryDataJson;
    }

    /**
     * @param needUpdate 默认false。是否需要更新
     * @return.
     */
    public AnniversaryChangeBackgroundStation setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
        return this;
    }

    public boolean getNeedUpdate() {
        return needUpdate;
    }

    @CallSuper
    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // For both fields, a missing key falls back to the current value. So a Bundle holding only
        // "needUpdate" leaves the JSON string untouched.
        anniversaryDataJson = bundle.getString("anniversaryDataJson", anniversaryDataJson);
        needUpdate = bundle.getBoolean("needUpdate", needUpdate);
    }

    @CallSuper
    @Override
    public void setDataFromUri(Uri uri, UriParamsParser mParamsParser) {
        super.setDataFromUri(uri, mParamsParser);
        anniversaryDataJson = mParamsParser.optString("anniversaryDataJson", anniversaryDataJson);
        // Each parameter is read with the field's existing value as its fallback.
        needUpdate = mParamsParser.optBoolean("needUpdate", needUpdate);
    }

    @CallSuper
    @Override
    protected void saveDataToBundle(Bundle dataBundle) {
        super.saveDataToBundle(dataBundle);
        dataBundle.putString("anniversaryDataJson", anniversaryDataJson);
        // Both fields are always written, so saving and then restoring returns the same pair. A
        // null JSON string is the one case where the current value is kept instead.
        dataBundle.putBoolean("needUpdate", needUpdate);
    }

    /**
     * Builds an empty station and restores it from the Parcel through setDataFromParcel.
     */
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
