/*
 * Routes one avatar URL string alongside the BaseStation data. The Bundle and URI readers call
 * super first and then set avatarUrl with its current value as fallback, and saveDataToBundle
 * writes it under the same key.
 */
package com.ixvirio.router.home;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

public class SettingAvatarPreviewActivityStation extends BaseStation {
    /**
     * Kept as a plain string; nothing here parses or checks it as a URL.
     */
    private String avatarUrl;

    public SettingAvatarPreviewActivityStation setAvatarUrl(String url){
        this.avatarUrl = url;
        return this;
    }

    public String getAvatarUrl(){
        return avatarUrl;
    }

    @Override
    @CallSuper
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // A missing key or a null entry leaves avatarUrl unchanged, since getString returns the
        // given default in both cases.
        avatarUrl = bundle.getString("avatarUrl", avatarUrl);
    }

    @Override
    @CallSuper
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        // optString gets the current value as its fallback.
        avatarUrl = paramsParser.optString("avatarUrl", avatarUrl);
    }

    @Override
    @CallSuper
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putString("avatarUrl", avatarUrl);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<SettingAvatarPreviewActivityStation>() {
        @Override
        public SettingAvatarPreviewActivityStation createFromParcel(Parcel source) {
            SettingAvatarPreviewActivityStation station = new SettingAvatarPreviewActivityStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public SettingAvatarPreviewActivityStation[] newArray(int size) {
            return new SettingAvatarPreviewActivityStation[size];
        }
    };
}
