/*
 * Carries the arguments for the third-party registration page: an int platform code and a
 * Parcelable auth token object. The setters chain. A Bundle restores both fields, but URI
 * parameters can set only the platform. saveDataToBundle writes both fields under the keys that
 * setDataFromBundle reads.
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
 * 第三方注册页面
 */
public class ThirdRegisterStation extends BaseStation {
    /**
     * Unset it is 0; the setter, the Bundle and the URI all store any int without checking it.
     */
    private int platform;
    private Parcelable authTokenData;

    /**
     * 指定使用哪一个第三方平台登陆
     *
     * @param platform 第三方平台类型
     * @return.
     */
    public ThirdRegisterStation setPlatform(int platform) {
        this.platform = platform;
        return this;
    }

    public int getPlatform() {
        return platform;
    }

    public ThirdRegisterStation setAuthTokenData(Parcelable authTokenData) {
        this.authTokenData = authTokenData;
        return this;
    }

    public Parcelable getAuthTokenData() {
        return authTokenData;
    }

    @CallSuper
    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        platform = bundle.getInt("platform", platform);
        // There is no fallback here, so a Bundle missing "authTokenData" clears the token to null
        // even after setAuthTokenData.
        authTokenData = bundle.getParcelable("authTokenData");
    }

    @CallSuper
    @Override
    public void setDataFromUri(Uri uri, UriParamsParser mParamsParser) {
        super.setDataFromUri(uri, mParamsParser);
        // Only the platform can come from a URI, with its current value as the fallback;
        // authTokenData stays as it was.
        platform = mParamsParser.optInt("platform", platform);
    }

    @CallSuper
    @Override
    protected void saveDataToBundle(Bundle dataBundle) {
        super.saveDataToBundle(dataBundle);
        dataBundle.putInt("platform", platform);
        dataBundle.putParcelable("authTokenData", authTokenData);
    }

    /**
     * Creates an empty station and fills it from the Parcel through setDataFromParcel.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<ThirdRegisterStation>() {
        @Override
        public ThirdRegisterStation createFromParcel(Parcel in) {
            ThirdRegisterStation station = new ThirdRegisterStation();
            station.setDataFromParcel(in);
            return station;
        }

        @Override
        public ThirdRegisterStation[] newArray(int size) {
            return new ThirdRegisterStation[size];
        }
    };
}
