/*
 * Describes a jump to the screen that plays a web game: the page url plus two display flags, one
 * for whether leaving asks for confirmation and one for whether a refresh button shows. The fields
 * are filled from setters, a Bundle or URI parameters and written back to a Bundle, and each
 * override runs the BaseStation logic first. The Parcel creator rebuilds an instance through the
 * base class's setDataFromParcel.
 */
package com.dorrotro.common.router.game;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

/**
 * 本站可以用于跳转Web小游戏的具体游玩界面
 */
public class WebGameActivityStation extends BaseStation {
    public static final String PARAM_STRING_URL = "url";
    /**
     * Has no default and stays null until set, so callers of getUrl must allow for null.
     */
    private String url;
    public static final String PARAM_BOOLEAN_EXIT_NEED_CONFIRM = "exitNeedConfirm";
    /**
     * These defaults apply when neither a bundle nor the URI names the flag: no exit confirmation,
     * and the refresh button is shown.
     */
    private boolean exitNeedConfirm = false;
    public static final String PARAM_BOOLEAN_HAS_REFRESH_BUTTON = "hasRefreshButton";
    private boolean hasRefreshButton = true;

    public WebGameActivityStation setUrl(String value) {
        this.url = value;
        return this;
    }

    public String getUrl() {
        return this.url;
    }

    public WebGameActivityStation setExitNeedConfirm(boolean value) {
        this.exitNeedConfirm = value;
        return this;
    }

    public boolean getExitNeedConfirm() {
        return this.exitNeedConfirm;
    }

    public WebGameActivityStation setHasRefreshButton(boolean value) {
        this.hasRefreshButton = value;
        return this;
    }

    public boolean getHasRefreshButton() {
        return this.hasRefreshButton;
    }

    /////////////////////////////////////////////////////////////////////////// 父类方法重写 ///////////////////////////////////////////////////////////////////////////
    @CallSuper
    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // Each read passes the current field as the fallback. Bundle returns it when the key is
        // missing or holds another type, so absent keys keep the defaults; for example,
        // hasRefreshButton stays true.
        this.url = bundle.getString(PARAM_STRING_URL, this.url);
        this.exitNeedConfirm = bundle.getBoolean(PARAM_BOOLEAN_EXIT_NEED_CONFIRM, this.exitNeedConfirm);
        this.hasRefreshButton = bundle.getBoolean(PARAM_BOOLEAN_HAS_REFRESH_BUTTON, this.hasRefreshButton);
    }

    @CallSuper
    @Override
    public void setDataFromUri(Uri uri, UriParamsParser uriParamsParser) {
        super.setDataFromUri(uri, uriParamsParser);
        this.url = uriParamsParser.optString(PARAM_STRING_URL, this.url);
        this.exitNeedConfirm = uriParamsParser.optBoolean(PARAM_BOOLEAN_EXIT_NEED_CONFIRM, this.exitNeedConfirm);
        this.hasRefreshButton = uriParamsParser.optBoolean(PARAM_BOOLEAN_HAS_REFRESH_BUTTON, this.hasRefreshButton);
    }

    @CallSuper
    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        // All three keys are written every time, so a reader of this bundle finds each one even
        // when url is null.
        bundle.putString(PARAM_STRING_URL, this.url);
        bundle.putBoolean(PARAM_BOOLEAN_EXIT_NEED_CONFIRM, this.exitNeedConfirm);
        bundle.putBoolean(PARAM_BOOLEAN_HAS_REFRESH_BUTTON, this.hasRefreshButton);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<WebGameActivityStation>() {
        @Override
        public WebGameActivityStation createFromParcel(Parcel in) {
            WebGameActivityStation temp = new WebGameActivityStation();
            temp.setDataFromParcel(in);
            return temp;
        }

        @Override
        public WebGameActivityStation[] newArray(int size) {
            return new WebGameActivityStation[size];
        }
    };
}
