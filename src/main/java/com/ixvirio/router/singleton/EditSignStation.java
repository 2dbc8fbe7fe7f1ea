/*
 * Carries one String, sign_content, for a BaseStation route and moves it through a Bundle, URI
 * parameters and a Parcel. Each method defers to the base class first, then handles sign_content.
 * The key "sign_content" must be identical in both readers and the writer.
 */
package com.ixvirio.router.singleton;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

/**
 * EditSignActivity路由站
 */
public class EditSignStation extends BaseStation {

    /**
     * Creates a blank station, sign_content null, and hands the Parcel to the base
     * setDataFromParcel; newArray leaves all entries null.
     */
    public static final android.os.Parcelable.Creator CREATOR = new android.os.Parcelable.Creator<EditSignStation>() {
        @Override
        public EditSignStation createFromParcel(Parcel in) {
            EditSignStation station = new EditSignStation();
            station.setDataFromParcel(in);
            return station;
        }

        @Override
        public EditSignStation[] newArray(int size) {
            return new EditSignStation[size];
        }
    };

    //EditSignStation的所有成员字段
    private String sign_content;


    /**
     * Returns this for chaining.
     */
    public EditSignStation setSignContent(String value) {
        this.sign_content = value;
        return this;
    }

    public String getSignContent() {
        return sign_content;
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

        // Keeps the current sign_content when the key is missing or null, so an earlier value
        // survives a Bundle that lacks it.
        sign_content = bundle.getString("sign_content", sign_content);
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

        // Falls back to the current value, as the Bundle read does.
        sign_content = parser.optString("sign_content", sign_content);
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

        // Writes the key even for null; reading it back then keeps the existing value.
        bundle.putString("sign_content", sign_content);
    }
}
