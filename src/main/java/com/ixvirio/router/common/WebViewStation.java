/*
 * Carries the arguments for a web view screen: a url, title, click url, id, alert title and
 * content, a type code, three display flags and a back button resource id. Only url, title and
 * isNight have setters. The other fields are filled only from a Bundle or URI parameters and are
 * read through getters. setDataFromBundle, setDataFromUri and saveDataToBundle all use the same
 * eleven keys, each after calling the base class.
 */
package com.ixvirio.router.common;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

public class WebViewStation extends BaseStation {



    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<WebViewStation>() {
        public WebViewStation createFromParcel(Parcel in) {
            WebViewStation out = new WebViewStation();
            out.setDataFromParcel(in);
            return out;
        }

        public WebViewStation[] newArray(int size) {
            return new WebViewStation[size];
        }
    };
    private String url;
    private String title;
    private String click_url;
    private String id;
    private String alert_title;
    private String alert_content;
    /**
     * Minus one is the value kept when no source supplies a type, and backButtonResId below works
     * the same way.
     */
    private int type = -1;
    private boolean needConfirm = false;
    /**
     * The refresh flag starts true, so a Bundle that omits "hasRefreshButton" leaves it on, while
     * needConfirm and isNight start false.
     */
    private boolean hasRefreshButton = true;
    private boolean isNight = false;
    private int backButtonResId = -1;

    public WebViewStation setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public String getClickUrl() {
        return click_url;
    }

    /**
     * Overrides the supertype's title accessors and keeps the title in this class's own field
     * without calling super, so the supertype's handling of setTitle is bypassed.
     */
    @Override
    public WebViewStation setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public String getAlertTitle() {
        return alert_title;
    }

    public String getAlertContent() {
        return alert_content;
    }

    public int getType() {
        return type;
    }

    public boolean getNeedConfirm() {
        return needConfirm;
    }

    public boolean getHasRefreshButton() {
        return hasRefreshButton;
    }

    public WebViewStation setIsNight(boolean isNight) {
        this.isNight = isNight;
        return this;
    }

    public boolean getIsNight() {
        return isNight;
    }

    public int getBackButtonResId() {
        return backButtonResId;
    }


    @CallSuper
    @Override
    public void setDataFromBundle(Bundle param) {
        super.setDataFromBundle(param);
        // Each read keeps the current value when its key is absent; for example, a Bundle holding
        // only "url" and "type" = 2 changes those two fields and leaves hasRefreshButton true and
        // backButtonResId at -1.
        url = param.getString("url", url);
        click_url = param.getString("click_url", click_url);
        title = param.getString("title", title);
        id = param.getString("id", id);
        alert_title = param.getString("alert_title", alert_title);
        alert_content = param.getString("alert_content", alert_content);
        type = param.getInt("type", type);
        needConfirm = param.getBoolean("needConfirm", needConfirm);
        hasRefreshButton = param.getBoolean("hasRefreshButton", hasRefreshButton);
        isNight = param.getBoolean("isNight", isNight);
        backButtonResId = param.getInt("backButtonResId", backButtonResId);

    }

    @CallSuper
    @Override
    public void setDataFromUri(Uri uri, UriParamsParser param) {
        super.setDataFromUri(uri, param);
        // The URI path mirrors the Bundle reads key for key and passes each current value as the
        // fallback.
        url = param.optString("url", url);
        click_url = param.optString("click_url", click_url);
        title = param.optString("title", title);
        id = param.optString("id", id);
        alert_title = param.optString("alert_title", alert_title);
        alert_content = param.optString("alert_content", alert_content);
        type = param.optInt("type", type);
        needConfirm = param.optBoolean("needConfirm", needConfirm);
        hasRefreshButton = param.optBoolean("hasRefreshButton", hasRefreshButton);
        isNight = param.optBoolean("isNight", isNight);
        backButtonResId = param.optInt("backButtonResId", backButtonResId);

    }

    @CallSuper
    @Override
    protected void saveDataToBundle(Bundle param) {
        super.saveDataToBundle(param);
        // Every field is written even when it is null or at its default, so a restored instance
        // gets the same values.
        param.putString("url", url);
        param.putString("click_url", click_url);
        param.putString("title", title);
        param.putString("id", id);
        param.putString("alert_title", alert_title);
        param.putString("alert_content", alert_content);
        param.putInt("type", type);
        param.putBoolean("needConfirm", needConfirm);
        param.putBoolean("hasRefreshButton", hasRefreshButton);
        param.putBoolean("isNight", isNight);
        param.putInt("backButtonResId", backButtonResId);

    }


}
