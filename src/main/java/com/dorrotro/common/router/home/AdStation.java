/*
 * Holds the arguments for an ad route as a chainable parameter object whose setters return the
 * same instance. saveDataToBundle writes every field under its PARAM_ key, and setDataFromBundle
 * reads the same keys back, so a save followed by a restore reproduces the values. setDataFromUri
 * reads only unitid and platform. Each override calls the inherited version first, so BaseStation
 * state travels with these fields.
 */
package com.dorrotro.common.router.home;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

import java.io.Serializable;

public class AdStation extends BaseStation {

    /**
     * AdInfo
     * 在Uri传值时无效，会丢失
     */
    public static final String PARAM_SERIALIZABLE_AD_INFO = "adInfo";

    private Serializable adInfo;

    public AdStation setAdInfo(Serializable adInfo) {
        this.adInfo = adInfo;
        return this;
    }

    public Serializable getAdInfo() {
        return adInfo;
    }

    /**
     * SDK信息
     * 在Uri传值时无效，会丢失
     */
    public static final String PARAM_PARCELABLE_SDK_INFO = "sdkInfo";

    private Parcelable sdkInfo;

    public AdStation setSdkInfo(Parcelable sdkInfo) {
        this.sdkInfo = sdkInfo;
        return this;
    }

    public Parcelable getSdkInfo() {
        return sdkInfo;
    }

    /**
     * 广告位id
     */
    public static final String PARAM_STRING_UNITID = "unitid";

    private String unitid;

    public AdStation setUnitid(String unitid) {
        this.unitid = unitid;
        return this;
    }

    public String getUnitid() {
        return unitid;
    }

    /**
     * 平台id
     */
    public static final String PARAM_INT_PLATFORM = "platform";

    private int platform;

    public AdStation setPlatform(int platform) {
        this.platform = platform;
        return this;
    }

    public int getPlatform() {
        return platform;
    }

    /**
     * 跳转到目标页面
     */
    public static final String PARAM_PARCELABLE_JUMP_STATION = "jumpStation";

    private Parcelable jumpStation;

    public AdStation setJumpStation(Parcelable jumpStation) {
        this.jumpStation = jumpStation;
        return this;
    }

    public Parcelable getJumpStation() {
        return jumpStation;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // No fallback is passed, so when the key is absent this field becomes null rather than
        // keeping a value set earlier through setAdInfo; sdkInfo and jumpStation below behave the
        // same way.
        adInfo = bundle.getSerializable(PARAM_SERIALIZABLE_AD_INFO);
        sdkInfo = bundle.getParcelable(PARAM_PARCELABLE_SDK_INFO);
        // The current field is the fallback, so a missing key keeps what was set before; for
        // example, setPlatform(3) followed by a bundle without "platform" still leaves 3.
        unitid = bundle.getString(PARAM_STRING_UNITID, unitid);
        platform = bundle.getInt(PARAM_INT_PLATFORM, platform);
        jumpStation = bundle.getParcelable(PARAM_PARCELABLE_JUMP_STATION);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        // adInfo, sdkInfo and jumpStation are not read here and keep their current values.
        unitid = paramsParser.optString(PARAM_STRING_UNITID, unitid);
        platform = paramsParser.optInt(PARAM_INT_PLATFORM, platform);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putSerializable(PARAM_SERIALIZABLE_AD_INFO, adInfo);
        bundle.putParcelable(PARAM_PARCELABLE_SDK_INFO, sdkInfo);
        bundle.putString(PARAM_STRING_UNITID, unitid);
        bundle.putInt(PARAM_INT_PLATFORM, platform);
        bundle.putParcelable(PARAM_PARCELABLE_JUMP_STATION, jumpStation);
    }

    /**
     * Android looks up this public static field to unparcel the class: a fresh instance with
     * default field values is filled by the inherited setDataFromParcel.
     */
    public static final Parcelable.Creator<AdStation> CREATOR = new Parcelable.Creator<AdStation>() {
        @Override
        public AdStation createFromParcel(Parcel source) {
            AdStation bean = new AdStation();
            bean.setDataFromParcel(source);
            return bean;
        }

        @Override
        public AdStation[] newArray(int size) {
            return new AdStation[size];
        }
    };
}
