/*
 * Carries one avatar address as a route parameter for a base-station navigation target. The same
 * key constant is used to read it from a Bundle or a URI query and to write it back, so the value
 * survives a round trip through either. Reads fall back to the value already held, so a caller can
 * set a default with setAvatarUrl before parsing.
 */
package com.dorrotro.common.router.home;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class SettingAvatarPreviewActivityStation extends BaseStation {
    public static final String PARAM_STRING_AVATAR_URL = "avatarUrl"; // 设置头像地址
    /**
     * Rebuilds an instance from a Parcel by making an empty station with the no-argument
     * constructor and handing the parcel to the inherited setDataFromParcel, so that constructor
     * must stay public and take no arguments.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<SettingAvatarPreviewActivityStation>() {
        @Override
        public SettingAvatarPreviewActivityStation createFromParcel(Parcel in) {
            SettingAvatarPreviewActivityStation station = new SettingAvatarPreviewActivityStation();
            station.setDataFromParcel(in);
            return station;
        }

        @Override
        public SettingAvatarPreviewActivityStation[] newArray(int size) {
            return new SettingAvatarPreviewActivityStation[size];
        }
    };

    private String avatarUrl;

    public SettingAvatarPreviewActivityStation() {
		super();
	}
    // 设置头像地址
    public SettingAvatarPreviewActivityStation setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
    }

    // 获取头像地址
    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        this.avatarUrl = bundle.getString(PARAM_STRING_AVATAR_URL, this.avatarUrl);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        this.avatarUrl = paramsParser.optString(PARAM_STRING_AVATAR_URL, this.avatarUrl);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        // Written after the base class has saved its data, under the same key that both read
        // methods use.
        bundle.putString(PARAM_STRING_AVATAR_URL, this.avatarUrl);
    }
}
