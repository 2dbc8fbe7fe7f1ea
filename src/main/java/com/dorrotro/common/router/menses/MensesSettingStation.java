/*
 * Carries two flags for the period settings screen: whether the request type refreshes and whether
 * start or end is being set. Setters chain. Both readers let the base class read first and then
 * keep each flag's current value when their source gives it as a fallback. saveDataToBundle writes
 * both flags under the same keys, and CREATOR restores an instance from a Parcel.
 */
package com.dorrotro.common.router.menses;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class MensesSettingStation extends BaseStation {
    /**
     * The keys are camelCase and equal the field names, and the readers and the writer share them.
     */
    public static final String PARAM_BOOLEAN_IS_REFRESH_TYPE = "isRefreshType";
    public static final String PARAM_BOOLEAN_IS_START = "isStart";

    /**
     * 接口类型是否刷新
     */
    private boolean isRefreshType = false;

    /**
     * 开始设置还是结束设置
     */
    private boolean isStart;

    /**
     * Returns this so the two flags can be set in one chain, e.g.
     * setIsRefreshType(true).setIsStart(false).
     */
    public MensesSettingStation setIsRefreshType(boolean isRefreshType) {
        this.isRefreshType = isRefreshType;
        return this;
    }

    public boolean getIsRefreshType() {
        return isRefreshType;
    }

    public MensesSettingStation setIsStart(boolean isStart) {
        this.isStart = isStart;
        return this;
    }

    public boolean getIsStart() {
        return isStart;
    }

    @Override
    public void setDataFromBundle(Bundle source) {
        super.setDataFromBundle(source);
        // On a fresh instance both fallbacks are false, so a Bundle with only isStart=true gives
        // isRefreshType false and isStart true.
        isRefreshType = source.getBoolean(PARAM_BOOLEAN_IS_REFRESH_TYPE, isRefreshType);
        isStart = source.getBoolean(PARAM_BOOLEAN_IS_START, isStart);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser uriParamsParser) {
        super.setDataFromUri(uri, uriParamsParser);
        // Passes the current flags as fallbacks, so values set before parsing are the defaults for
        // the URI.
        isRefreshType = uriParamsParser.optBoolean(PARAM_BOOLEAN_IS_REFRESH_TYPE, isRefreshType);
        isStart = uriParamsParser.optBoolean(PARAM_BOOLEAN_IS_START, isStart);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        // Both flags are always written, even when false, so a reader of this Bundle finds both
        // keys.
        bundle.putBoolean(PARAM_BOOLEAN_IS_REFRESH_TYPE, isRefreshType);
        bundle.putBoolean(PARAM_BOOLEAN_IS_START, isStart);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<MensesSettingStation>() {
        @Override
        public MensesSettingStation createFromParcel(Parcel source) {
            // The fields start at false, then the parcel data from setDataFromParcel is applied.
            MensesSettingStation t = new MensesSettingStation();
            t.setDataFromParcel(source);
            return t;
        }

        @Override
        public MensesSettingStation[] newArray(int size) {
            return new MensesSettingStation[size];
        }
    };
}
