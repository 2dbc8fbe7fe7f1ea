/*
 * Holds the launch options for a web view screen: ten strings such as url, title and share texts,
 * eight boolean flags and one int resource id. Callers fill it through chained setters, or through
 * setDataFromBundle or setDataFromUri. Each of those runs the base station's version first, then
 * reads every field with its current value as the fallback. saveDataToBundle writes all nineteen
 * fields under the same keys the readers use, so a save followed by a read restores them. CREATOR
 * rebuilds an instance from a Parcel via setDataFromParcel.
 */
package com.dorrotro.common.router.common;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class WebViewStation extends BaseStation {

    /**
     * Keys are matched verbatim in Bundles and URI parameters, and the mix of snake_case and
     * camelCase spellings must stay as written, since renaming one separates writers from readers.
     * The type word in each constant name tells which Bundle getter and putter and which parser
     * opt method handle that key.
     */
    public static final String PARAM_STRING_URL = "url";
    public static final String PARAM_STRING_CLICK_URL = "click_url";
    public static final String PARAM_STRING_DEEP_LINK = "deep_link";
    public static final String PARAM_STRING_SHARE_ICON_URL = "share_icon_url";
    public static final String PARAM_STRING_SHARE_TITLE = "share_title";
    public static final String PARAM_STRING_SHARE_CONTENT = "share_content";
    public static final String PARAM_STRING_TITLE = "title";
    public static final String PARAM_STRING_ID = "id";
    public static final String PARAM_STRING_ALERT_TITLE = "alert_title";
    public static final String PARAM_STRING_ALERT_CONTENT = "alert_content";
    public static final String PARAM_BOOLEAN_XEA_DOWNLOAD = "xea_download";
    public static final String PARAM_BOOLEAN_HIDE_NAVIGATION_BAR = "hideNavigationBar";
    public static final String PARAM_BOOLEAN_HIDE_STATUS_BAR = "hideStatusBar";
    public static final String PARAM_BOOLEAN_CLEAR_CACHE = "clearCache";
    public static final String PARAM_BOOLEAN_NEED_CONFIRM = "needConfirm";
    public static final String PARAM_BOOLEAN_HAS_SHARE_BUTTON = "hasShareButton";
    public static final String PARAM_BOOLEAN_IS_NIGHT = "isNight";
    public static final String PARAM_INT_BACK_BUTTON_RES_ID = "backButtonResId";
    public static final String PARAM_BOOLEAN_IMMERSIVE = "immersive";

    /**
     * Android calls createFromParcel to rebuild this type. It starts from a new instance, so every
     * field holds its declared default before setDataFromParcel runs; newArray only allocates an
     * empty typed array of the requested size.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<WebViewStation>() {

        @Override
        public WebViewStation createFromParcel(Parcel source) {
            WebViewStation station = new WebViewStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public WebViewStation[] newArray(int size) {
            return new WebViewStation[size];
        }
    };

    /**
     * String fields start null and stay null when their key is absent from every Bundle or URI
     * read.
     */
    private String url;
    private String click_url;
    private String deep_link;
    private String share_icon_url;
    private String share_title;
    private String share_content;
    private String title;
    private String id;
    private String alert_title;
    private String alert_content;
    /**
     * Boolean flags start false except hasShareButton, which starts true, so getHasShareButton
     * returns true unless a setter, a Bundle or a URI turns it off.
     */
    private boolean xea_download = false;
    private boolean hideNavigationBar = false;
    private boolean hideStatusBar = false;
    private boolean clearCache = false;
    private boolean needConfirm = false;
    private boolean hasShareButton = true;
    private boolean isNight = false;
    /**
     * Starts at -1 and keeps that value unless setBackButtonResId, a Bundle or a URI supplies an
     * int under "backButtonResId".
     */
    private int backButtonResId = -1;
    private boolean immersive = false;

    /**
     * Every setter returns this so calls chain, for example new
     * WebViewStation().setUrl(u).setTitle(t).
     */
    public WebViewStation setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The parameter is named url but it fills click_url, not the url field.
     */
    public WebViewStation setClickUrl(String url) {
        click_url = url;
        return this;
    }

    public String getClickUrl() {
        return click_url;
    }

    public WebViewStation setDeepLink(String link) {
        deep_link = link;
        return this;
    }

    public String getDeepLink() {
        return deep_link;
    }

    public WebViewStation setShareIconUrl(String iconUrl) {
        share_icon_url = iconUrl;
        return this;
    }

    public String getShareIconUrl() {
        return share_icon_url;
    }

    public WebViewStation setShareTitle(String title) {
        share_title = title;
        return this;
    }

    public String getShareTitle() {
        return share_title;
    }

    public WebViewStation setShareContent(String content) {
        share_content = content;
        return this;
    }

    public String getShareContent() {
        return share_content;
    }

    public WebViewStation setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public WebViewStation setId(String id) {
        this.id = id;
        return this;
    }

    public String getId() {
        return id;
    }

    public WebViewStation setAlertTitle(String title) {
        this.alert_title = title;
        return this;
    }

    public String getAlertTitle() {
        return alert_title;
    }

    public WebViewStation setAlertContent(String content) {
        this.alert_content = content;
        return this;
    }

    public String getAlertContent() {
        return alert_content;
    }

    public WebViewStation setXeaDownload(boolean download) {
        this.xea_download = download;
        return this;
    }

    public boolean getXeaDownload() {
        return xea_download;
    }

    /**
     * The argument, named close, is stored directly as hideNavigationBar.
     */
    public WebViewStation setHideNavigationBar(boolean close) {
        this.hideNavigationBar = close;
        return this;
    }

    public boolean getHideNavigationBar() {
        return hideNavigationBar;
    }

    public WebViewStation setHideStatusBar(boolean hide) {
        this.hideStatusBar = hide;
        return this;
    }

    public boolean getHideStatusBar() {
        return hideStatusBar;
    }

    public WebViewStation setClearCache(boolean clear) {
        this.clearCache = clear;
        return this;
    }

    public boolean getClearCache() {
        return clearCache;
    }

    public WebViewStation setNeedConfirm(boolean confirm) {
        this.needConfirm = confirm;
        return this;
    }

    public boolean getNeedConfirm() {
        return needConfirm;
    }

    public WebViewStation setHasShareButton(boolean hasShareButton) {
        this.hasShareButton = hasShareButton;
        return this;
    }

    public boolean getHasShareButton() {
        return hasShareButton;
    }

    public WebViewStation setIsNight(boolean isNight) {
        this.isNight = isNight;
        return this;
    }

    public boolean getIsNight() {
        return isNight;
    }

    public WebViewStation setBackButtonResId(int backButtonResId) {
        this.backButtonResId = backButtonResId;
        return this;
    }

    public int getBackButtonResId() {
        return backButtonResId;
    }

    public WebViewStation setImmersive(boolean immersive) {
        this.immersive = immersive;
        return this;
    }

    public boolean getImmersive() {
        return immersive;
    }

    /**
     * Base data is read first, then each field takes the Bundle value or, when the key is missing,
     * keeps its current value. For example, a Bundle holding only "title" changes title and leaves
     * hasShareButton true and backButtonResId -1.
     */
    @Override
    public void setDataFromBundle(Bundle data) {
        super.setDataFromBundle(data);
        // Bundle.getString also returns the fallback when the key maps to null, so a null written
        // by saveDataToBundle never clears a field that was set earlier.
        this.url = data.getString(PARAM_STRING_URL, this.url);
        this.click_url = data.getString(PARAM_STRING_CLICK_URL, this.click_url);
        this.deep_link = data.getString(PARAM_STRING_DEEP_LINK, this.deep_link);
        this.share_icon_url = data.getString(PARAM_STRING_SHARE_ICON_URL, this.share_icon_url);
        this.share_title = data.getString(PARAM_STRING_SHARE_TITLE, this.share_title);
        this.share_content = data.getString(PARAM_STRING_SHARE_CONTENT, this.share_content);
        this.title = data.getString(PARAM_STRING_TITLE, this.title);
        this.id = data.getString(PARAM_STRING_ID, this.id);
        this.alert_title = data.getString(PARAM_STRING_ALERT_TITLE, this.alert_title);
        this.alert_content = data.getString(PARAM_STRING_ALERT_CONTENT, this.alert_content);
        // getBoolean and getInt also fall back when the key holds a value of another type, so a
        // "true" string stored under a boolean key leaves the flag unchanged.
        this.xea_download = data.getBoolean(PARAM_BOOLEAN_XEA_DOWNLOAD, this.xea_download);
        this.hideNavigationBar = data.getBoolean(PARAM_BOOLEAN_HIDE_NAVIGATION_BAR, this.hideNavigationBar);
        this.hideStatusBar = data.getBoolean(PARAM_BOOLEAN_HIDE_STATUS_BAR, this.hideStatusBar);
        this.clearCache = data.getBoolean(PARAM_BOOLEAN_CLEAR_CACHE, this.clearCache);
        this.needConfirm = data.getBoolean(PARAM_BOOLEAN_NEED_CONFIRM, this.needConfirm);
        this.hasShareButton = data.getBoolean(PARAM_BOOLEAN_HAS_SHARE_BUTTON, this.hasShareButton);
        this.isNight = data.getBoolean(PARAM_BOOLEAN_IS_NIGHT, this.isNight);
        this.backButtonResId = data.getInt(PARAM_INT_BACK_BUTTON_RES_ID, this.backButtonResId);
        this.immersive = data.getBoolean(PARAM_BOOLEAN_IMMERSIVE, this.immersive);
    }

    /**
     * Uses the same order and fallback scheme as setDataFromBundle, but the values come from the
     * parser's opt methods under the same constants; the Uri itself is only passed on to the base
     * class.
     */
    @Override
    public void setDataFromUri(Uri uriParam, UriParamsParser parser) {
        super.setDataFromUri(uriParam, parser);
        this.url = parser.optString(PARAM_STRING_URL, this.url);
        this.click_url = parser.optString(PARAM_STRING_CLICK_URL, this.click_url);
        this.deep_link = parser.optString(PARAM_STRING_DEEP_LINK, this.deep_link);
        this.share_icon_url = parser.optString(PARAM_STRING_SHARE_ICON_URL, this.share_icon_url);
        this.share_title = parser.optString(PARAM_STRING_SHARE_TITLE, this.share_title);
        this.share_content = parser.optString(PARAM_STRING_SHARE_CONTENT, this.share_content);
        this.title = parser.optString(PARAM_STRING_TITLE, this.title);
        this.id = parser.optString(PARAM_STRING_ID, this.id);
        this.alert_title = parser.optString(PARAM_STRING_ALERT_TITLE, this.alert_title);
        this.alert_content = parser.optString(PARAM_STRING_ALERT_CONTENT, this.alert_content);
        this.xea_download = parser.optBoolean(PARAM_BOOLEAN_XEA_DOWNLOAD, this.xea_download);
        this.hideNavigationBar = parser.optBoolean(PARAM_BOOLEAN_HIDE_NAVIGATION_BAR, this.hideNavigationBar);
        this.hideStatusBar = parser.optBoolean(PARAM_BOOLEAN_HIDE_STATUS_BAR, this.hideStatusBar);
        this.clearCache = parser.optBoolean(PARAM_BOOLEAN_CLEAR_CACHE, this.clearCache);
        this.needConfirm = parser.optBoolean(PARAM_BOOLEAN_NEED_CONFIRM, this.needConfirm);
        this.hasShareButton = parser.optBoolean(PARAM_BOOLEAN_HAS_SHARE_BUTTON, this.hasShareButton);
        this.isNight = parser.optBoolean(PARAM_BOOLEAN_IS_NIGHT, this.isNight);
        // The resource id is read with optInt, with its current value (-1 unless set) as the
        // fallback.
        this.backButtonResId = parser.optInt(PARAM_INT_BACK_BUTTON_RES_ID, this.backButtonResId);
        this.immersive = parser.optBoolean(PARAM_BOOLEAN_IMMERSIVE, this.immersive);
    }

    /**
     * Writes every field after the base data, null strings included, so each key that
     * setDataFromBundle reads is present in the output.
     */
    protected void saveDataToBundle(Bundle data) {
        super.saveDataToBundle(data);
        data.putString(PARAM_STRING_URL, this.url);
        data.putString(PARAM_STRING_CLICK_URL, this.click_url);
        data.putString(PARAM_STRING_DEEP_LINK, this.deep_link);
        data.putString(PARAM_STRING_SHARE_ICON_URL, this.share_icon_url);
        data.putString(PARAM_STRING_SHARE_TITLE, this.share_title);
        data.putString(PARAM_STRING_SHARE_CONTENT, this.share_content);
        data.putString(PARAM_STRING_TITLE, this.title);
        data.putString(PARAM_STRING_ID, this.id);
        data.putString(PARAM_STRING_ALERT_TITLE, this.alert_title);
        data.putString(PARAM_STRING_ALERT_CONTENT, this.alert_content);
        data.putBoolean(PARAM_BOOLEAN_XEA_DOWNLOAD, this.xea_download);
        data.putBoolean(PARAM_BOOLEAN_HIDE_NAVIGATION_BAR, this.hideNavigationBar);
        data.putBoolean(PARAM_BOOLEAN_HIDE_STATUS_BAR, this.hideStatusBar);
        data.putBoolean(PARAM_BOOLEAN_CLEAR_CACHE, this.clearCache);
        data.putBoolean(PARAM_BOOLEAN_NEED_CONFIRM, this.needConfirm);
        data.putBoolean(PARAM_BOOLEAN_HAS_SHARE_BUTTON, this.hasShareButton);
        data.putBoolean(PARAM_BOOLEAN_IS_NIGHT, this.isNight);
        // Stored as an int to match the getInt call that reads it back; under another type, getInt
        // would return the fallback instead.
        data.putInt(PARAM_INT_BACK_BUTTON_RES_ID, this.backButtonResId);
        data.putBoolean(PARAM_BOOLEAN_IMMERSIVE, this.immersive);
    }

}
