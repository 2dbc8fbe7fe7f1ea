/*
 * Carries one String, avatarUrl, for a BaseStation route and copies it between a Bundle, URI
 * parameters and a Parcel. Both read paths run the base class first and then overlay the avatarUrl
 * key. saveDataToBundle writes the same key string, so it must match both readers.
 */
package com.ixvirio.router.settings;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

/**
 * SettingTheOtherAvatarPreviewActivity路由站
 */
public class SettingTheOtherAvatarPreviewStation extends BaseStation {

    /**
     * Builds an empty station, with avatarUrl null, and passes the Parcel to the base
     * setDataFromParcel; newArray leaves all slots null.
     */
    public static final android.os.Parcelable.Creator CREATOR = new android.os.Parcelable.Creator<SettingTheOtherAvatarPreviewStation>() {
        @Override
        public SettingTheOtherAvatarPreviewStation createFromParcel(Parcel in) {
            SettingTheOtherAvatarPreviewStation station = new SettingTheOtherAvatarPreviewStation();
            station.setDataFromParcel(in);
            return station;
        }

        @Override
        public SettingTheOtherAvatarPreviewStation[] newArray(int size) {
            return new SettingTheOtherAvatarPreviewStation[size];
        }
    };

    //SettingTheOtherAvatarPreviewStation的所有成员字段
    private String avatarUrl;


    /**
     * Returns this so it can be chained onto a new station.
     */
    public SettingTheOtherAvatarPreviewStation setAvatarUrl(String value) {
        this.avatarUrl = value;
        return this;
    }

    public String getAvatarUrl() {
        return avatarUrl;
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

        // With a default given, getString returns the current avatarUrl when the key is missing or
        // maps to null, so an earlier value is not cleared.
        avatarUrl = bundle.getString("avatarUrl", avatarUrl);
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

        // Passes the current value as the parser's fallback, mirroring the Bundle read.
        avatarUrl = parser.optString("avatarUrl", avatarUrl);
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

        // A null avatarUrl is still written, and the reader above then keeps its current value
        // rather than taking null.
        bundle.putString("avatarUrl", avatarUrl);
    }
}
