/*
 * Holds three shop-detail route parameters, an int class id and two strings, for a base-station
 * navigation target. Each is read from a Bundle or from URI query values under its key constant,
 * with the value currently held as the fallback. All three are written back to a Bundle under the
 * same constants after the base class has added its own data. Setters return the station, so calls
 * can be chained before navigation.
 */
package com.dorrotro.common.router.home;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class ShopDetailStation extends BaseStation {
    public static final String PARAM_INT_CLASS_ID = "classId"; // 分类id
    public static final String PARAM_STRING_PID = "pid";
    public static final String PARAM_STRING_ADZONE_ID = "adzoneId"; // 媒体ID
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<ShopDetailStation>() {
        @Override
        public ShopDetailStation createFromParcel(Parcel in) {
            ShopDetailStation station = new ShopDetailStation();
            station.setDataFromParcel(in);
            return station;
        }

        @Override
        public ShopDetailStation[] newArray(int size) {
            return new ShopDetailStation[size];
        }
    };

    private String pid;
    /**
     * Primitive, so a fresh station holds 0 until a setter or a read supplies another number.
     */
    private int classId;
    private String adzoneId;

    public ShopDetailStation() {
		super();
	}

    // 设置分类id
    public ShopDetailStation setClassId(int classId) {
        this.classId = classId;
        return this;
    }

    // 获取分类id
    public int getClassId() {
        return this.classId;
    }

    public ShopDetailStation setPid(String pid) {
        this.pid = pid;
        return this;
    }

    public String getPid() {
        return this.pid;
    }

    // 设置媒体ID
    public ShopDetailStation setAdzoneId(String adzoneId) {
        this.adzoneId = adzoneId;
        return this;
    }

    // 获取媒体ID
    public String getAdzoneId() {
        return this.adzoneId;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // If the key is missing or holds a non-int value, getInt returns the current classId, so a
        // preset 7 stays 7.
        this.classId = bundle.getInt(PARAM_INT_CLASS_ID, this.classId);
        this.pid = bundle.getString(PARAM_STRING_PID, this.pid);
        this.adzoneId = bundle.getString(PARAM_STRING_ADZONE_ID, this.adzoneId);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        this.classId = paramsParser.optInt(PARAM_INT_CLASS_ID, this.classId);
        this.pid = paramsParser.optString(PARAM_STRING_PID, this.pid);
        this.adzoneId = paramsParser.optString(PARAM_STRING_ADZONE_ID, this.adzoneId);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putInt(PARAM_INT_CLASS_ID, this.classId);
        // A null pid is stored as a null entry. A later getString on that Bundle then returns the
        // reader's own current pid rather than null.
        bundle.putString(PARAM_STRING_PID, this.pid);
        bundle.putString(PARAM_STRING_ADZONE_ID, this.adzoneId);
    }
}
