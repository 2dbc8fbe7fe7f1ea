/*
 * Holds two boolean route flags, isRefreshType and isStart, and moves them between a Bundle, URI
 * parameters and a Parcel. Each setDataFrom method calls the base class first and then overlays
 * this class's keys. saveDataToBundle writes the same key strings, so a key renamed in only one
 * place breaks the round trip.
 */
package com.ixvirio.router.menses;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

/**
 * MensesSettingActivity路由站
 */
public class MensesSettingStation extends BaseStation {

    /**
     * Rebuilds a station from a Parcel by creating an empty instance, with both flags false, and
     * passing the Parcel to the base setDataFromParcel. newArray only allocates, so every slot
     * starts null.
     */
    public static final android.os.Parcelable.Creator CREATOR = new android.os.Parcelable.Creator<MensesSettingStation>() {
        @Override
        public MensesSettingStation createFromParcel(Parcel in) {
            MensesSettingStation station = new MensesSettingStation();
            station.setDataFromParcel(in);
            return station;
        }

        @Override
        public MensesSettingStation[] newArray(int size) {
            return new MensesSettingStation[size];
        }
    };

    //MensesSettingStation的所有成员字段
    private boolean isRefreshType = false;
    private boolean isStart;

    /**
     * Setters return this so calls chain, e.g. new
     * MensesSettingStation().setIsRefreshType(true).setIsStart(true).
     */
    public MensesSettingStation setIsRefreshType(boolean value) {
        this.isRefreshType = value;
        return this;
    }

    public boolean getIsRefreshType() {
        return isRefreshType;
    }


    public MensesSettingStation setIsStart(boolean value) {
        this.isStart = value;
        return this;
    }

    public boolean getIsStart() {
        return isStart;
    }

    /**
     * 从Bundle中解析并生成Station
     *
     * @param bundle 常规的{@link Bundle}对象
     */
    @Override
    @CallSuper
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);

        // Each field is its own fallback, so a missing key leaves it unchanged; a Bundle without
        // either key leaves both flags false on a new station.
        isRefreshType = bundle.getBoolean("isRefreshType", isRefreshType);
        isStart = bundle.getBoolean("isStart", isStart);
    }

    /**
     * 从{@link Uri}中解析参数并生成Station
     *
     * @param uri    URI对象
     * @param parser URI解析器
     */
    @Override
    @CallSuper
    public void setDataFromUri(Uri uri, UriParamsParser parser) {
        super.setDataFromUri(uri, parser);

        // The current field values are passed to the parser as fallbacks, mirroring the Bundle
        // path.
        isRefreshType = parser.optBoolean("isRefreshType", isRefreshType);
        isStart = parser.optBoolean("isStart", isStart);
    }

    /**
     * 将路由数据储存到Bundle
     *
     * @param bundle 常规的{@link Bundle}对象
     */
    @CallSuper
    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);

        // Both flags are written on every save, default false included, so setDataFromBundle on
        // the result finds both keys.
        bundle.putBoolean("isRefreshType", isRefreshType);
        bundle.putBoolean("isStart", isStart);
    }
}
