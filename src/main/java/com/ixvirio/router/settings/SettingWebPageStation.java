/*
 * Holds two Strings, url and actionType, for a BaseStation route and moves them through a Bundle,
 * URI parameters and a Parcel. The base class reads or writes its own data first in each method,
 * then these two keys are handled. The key strings in the two readers and in saveDataToBundle must
 * stay identical.
 */
package com.ixvirio.router.settings;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

/**
 * SettingWebPageActivity路由站
 */
public class SettingWebPageStation extends BaseStation {

    /**
     * Creates a blank station and lets the base setDataFromParcel read the Parcel; both Strings
     * start null. newArray only allocates.
     */
    public static final android.os.Parcelable.Creator CREATOR = new android.os.Parcelable.Creator<SettingWebPageStation>() {
        @Override
        public SettingWebPageStation createFromParcel(Parcel in) {
            SettingWebPageStation station = new SettingWebPageStation();
            station.setDataFromParcel(in);
            return station;
        }

        @Override
        public SettingWebPageStation[] newArray(int size) {
            return new SettingWebPageStation[size];
        }
    };

    //SettingWebPageStation的所有成员字段
    private String url;
    private String actionType;


    /**
     * Both setters return this, e.g. new SettingWebPageStation().setUrl(u).setActionType(t).
     */
    public SettingWebPageStation setUrl(String value) {
        this.url = value;
        return this;
    }

    public String getUrl() {
        return url;
    }


    public SettingWebPageStation setActionType(String value) {
        this.actionType = value;
        return this;
    }

    public String getActionType() {
        return actionType;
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

        // Each getString uses the field as its default, so a missing or null entry keeps the
        // field's current value; the two keys are read independently.
        url = bundle.getString("url", url);
        actionType = bundle.getString("actionType", actionType);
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

        // The parser gets each field's current value as fallback, in the same order as the Bundle
        // read.
        url = parser.optString("url", url);
        actionType = parser.optString("actionType", actionType);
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

        // Both keys are written even when null; on reading, a null entry leaves the field
        // unchanged rather than clearing it.
        bundle.putString("url", url);
        bundle.putString("actionType", actionType);
    }
}
