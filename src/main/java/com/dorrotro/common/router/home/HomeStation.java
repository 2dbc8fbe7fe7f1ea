/*
 * Route parameter holder for eight values: a notification id, tab selection by index, tag and
 * child key, a refresh flag and type, a jump target and a bind result. The fields start with
 * explicit defaults (0, -1, "", null, false, -1, null, false). Both setDataFromBundle and
 * setDataFromUri pass each field as its own fallback, so only keys present in the input overwrite
 * a default. saveDataToBundle writes all eight keys, and the URI path covers every field except
 * the Parcelable jumpStation.
 */
package com.dorrotro.common.router.home;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class HomeStation extends BaseStation {

    /**
     * 通知id
     */
    public static final String PARAM_INT_NOTIFY_ID = "notifyId";

    private int notifyId = 0;

    public HomeStation setNotifyId(int notifyId) {
        this.notifyId = notifyId;
        return this;
    }

    public int getNotifyId() {
        return notifyId;
    }

    /**
     * 默认显示的下标tab
     */
    public static final String PARAM_INT_TAB_INDEX = "tabIndex";

    /**
     * Starts at -1 rather than 0, so an unset index can be told apart from an explicit 0.
     */
    private int tabIndex = -1;

    public HomeStation setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
        return this;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    /**
     * 需要显示的tab的标签
     */
    public static final String PARAM_STRING_TAB = "tab";

    /**
     * Starts as an empty string, not null; with getString's fallback, a missing or null "tab"
     * entry in a bundle keeps the empty string.
     */
    private String tab = "";

    public HomeStation setTab(String tab) {
        this.tab = tab;
        return this;
    }

    public String getTab() {
        return tab;
    }

    /**
     * 需要显示的特定的子tab
     */
    public static final String PARAM_STRING_CHILD_FRAGMENT_TAB_KEY = "childFragmentTabKey";

    /**
     * Unlike tab, this has no initializer, so it stays null until a bundle, URI or setter supplies
     * it.
     */
    private String childFragmentTabKey;

    public HomeStation setChildFragmentTabKey(String childFragmentTabKey) {
        this.childFragmentTabKey = childFragmentTabKey;
        return this;
    }

    public String getChildFragmentTabKey() {
        return childFragmentTabKey;
    }

    /**
     * 是否刷新首页
     */
    public static final String PARAM_BOOLEAN_REFRESH_HOME = "refreshHome";

    private boolean refreshHome = false;

    public HomeStation setRefreshHome(boolean refreshHome) {
        this.refreshHome = refreshHome;
        return this;
    }

    public boolean getRefreshHome() {
        return refreshHome;
    }

    /**
     * 刷新类型
     */
    public static final String PARAM_INT_REFRESH_TYPE = "refreshType";

    /**
     * -1 is the unset marker here too, distinct from an explicit 0.
     */
    private int refreshType = -1;

    public HomeStation setRefreshType(int refreshType) {
        this.refreshType = refreshType;
        return this;
    }

    public int getRefreshType() {
        return refreshType;
    }

    /**
     * 跳转到目标页面
     */
    public static final String PARAM_PARCELABLE_JUMP_STATION = "jumpStation";

    private Parcelable jumpStation;

    public HomeStation setJumpStation(Parcelable jumpStation) {
        this.jumpStation = jumpStation;
        return this;
    }

    public Parcelable getJumpStation() {
        return jumpStation;
    }

    /**
     * 是否绑定成功
     */
    public static final String PARAM_BOOLEAN_IS_BIND_SUCCESS = "isBindSuccess";

    private boolean isBindSuccess = false;

    public HomeStation setIsBindSuccess(boolean isBindSuccess) {
        this.isBindSuccess = isBindSuccess;
        return this;
    }

    public boolean getIsBindSuccess() {
        return isBindSuccess;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // For example, a fresh HomeStation given a bundle holding only tabIndex=2 ends with
        // notifyId 0, tabIndex 2, tab "", refreshType -1 and both flags false, because every read
        // below except jumpStation falls back to the current field.
        notifyId = bundle.getInt(PARAM_INT_NOTIFY_ID, notifyId);
        tabIndex = bundle.getInt(PARAM_INT_TAB_INDEX, tabIndex);
        tab = bundle.getString(PARAM_STRING_TAB, tab);
        childFragmentTabKey = bundle.getString(PARAM_STRING_CHILD_FRAGMENT_TAB_KEY, childFragmentTabKey);
        refreshHome = bundle.getBoolean(PARAM_BOOLEAN_REFRESH_HOME, refreshHome);
        refreshType = bundle.getInt(PARAM_INT_REFRESH_TYPE, refreshType);
        // Read without a fallback, so a bundle lacking "jumpStation" clears any target set earlier
        // with setJumpStation.
        jumpStation = bundle.getParcelable(PARAM_PARCELABLE_JUMP_STATION);
        isBindSuccess = bundle.getBoolean(PARAM_BOOLEAN_IS_BIND_SUCCESS, isBindSuccess);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        // The same fallbacks as the Bundle path apply, so a URI carrying only tab leaves the
        // index, refresh settings and flags at their current values.
        notifyId = paramsParser.optInt(PARAM_INT_NOTIFY_ID, notifyId);
        tabIndex = paramsParser.optInt(PARAM_INT_TAB_INDEX, tabIndex);
        tab = paramsParser.optString(PARAM_STRING_TAB, tab);
        childFragmentTabKey = paramsParser.optString(PARAM_STRING_CHILD_FRAGMENT_TAB_KEY, childFragmentTabKey);
        refreshHome = paramsParser.optBoolean(PARAM_BOOLEAN_REFRESH_HOME, refreshHome);
        refreshType = paramsParser.optInt(PARAM_INT_REFRESH_TYPE, refreshType);
        isBindSuccess = paramsParser.optBoolean(PARAM_BOOLEAN_IS_BIND_SUCCESS, isBindSuccess);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putInt(PARAM_INT_NOTIFY_ID, notifyId);
        bundle.putInt(PARAM_INT_TAB_INDEX, tabIndex);
        bundle.putString(PARAM_STRING_TAB, tab);
        // A null childFragmentTabKey is stored as a null entry; on restore, getString with a
        // fallback returns the fallback for a null entry, so the field keeps whatever it held.
        bundle.putString(PARAM_STRING_CHILD_FRAGMENT_TAB_KEY, childFragmentTabKey);
        bundle.putBoolean(PARAM_BOOLEAN_REFRESH_HOME, refreshHome);
        bundle.putInt(PARAM_INT_REFRESH_TYPE, refreshType);
        bundle.putParcelable(PARAM_PARCELABLE_JUMP_STATION, jumpStation);
        bundle.putBoolean(PARAM_BOOLEAN_IS_BIND_SUCCESS, isBindSuccess);
    }

    public static final Parcelable.Creator<HomeStation> CREATOR = new Parcelable.Creator<HomeStation>() {
        @Override
        public HomeStation createFromParcel(Parcel source) {
            HomeStation bean = new HomeStation();
            bean.setDataFromParcel(source);
            return bean;
        }

        @Override
        public HomeStation[] newArray(int size) {
            return new HomeStation[size];
        }
    };
}
