/*
 * Carries one flag to the select-pattern page, which tells whether the page was opened because a
 * relationship was released. The flag can only arrive from a Bundle or URI parameters and is saved
 * back under the same key.
 */
package com.ixvirio.router.account;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

/**
 * 选择模式页面
 */
public class SelectPatternStation extends BaseStation {
    /**
     * There is no setter, so the flag only becomes true through setDataFromBundle or
     * setDataFromUri; a fresh instance reports false.
     */
    private boolean isRelationRelease = false; // 是否因解除关系而显示选择模式页面

    public boolean getIsRelationRelease() {
        return isRelationRelease;
    }

    @CallSuper
    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        isRelationRelease = bundle.getBoolean("isRelationRelease", isRelationRelease);
    }

    @CallSuper
    @Override
    public void setDataFromUri(Uri uri, UriParamsParser mParamsParser) {
        super.setDataFromUri(uri, mParamsParser);
        // The current value is passed as the fallback for the URI parameter.
        isRelationRelease = mParamsParser.optBoolean("isRelationRelease", isRelationRelease);
    }

    @CallSuper
    @Override
    protected void saveDataToBundle(Bundle dataBundle) {
        super.saveDataToBundle(dataBundle);
        // Written under the same key that setDataFromBundle reads, so a station that is saved and
        // then restored keeps the flag.
        dataBundle.putBoolean("isRelationRelease", isRelationRelease);
    }

    /**
     * Rebuilds an empty station from a Parcel through setDataFromParcel.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<SelectPatternStation>() {
        @Override
        public SelectPatternStation createFromParcel(Parcel in) {
            SelectPatternStation station = new SelectPatternStation();
            station.setDataFromParcel(in);
            return station;
        }

        @Override
        public SelectPatternStation[] newArray(int size) {
            return new SelectPatternStation[size];
        }
    };
}
