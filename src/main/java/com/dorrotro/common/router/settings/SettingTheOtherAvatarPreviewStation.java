/*
 * Carries one avatar URL for the avatar preview route and exchanges it through a Bundle, URI
 * parameters and a Parcel under the shared key avatarUrl. Every override lets BaseStation handle
 * its own fields first.
 */
package com.dorrotro.common.router.settings;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class SettingTheOtherAvatarPreviewStation extends BaseStation {
    public static final String PARAM_STRING_AVATAR_URL = "avatarUrl";

    /**
     * Restoring from a Parcel builds an empty station with the no-arg constructor, then lets the
     * inherited setDataFromParcel fill it.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<SettingTheOtherAvatarPreviewStation>() {
        @Override
        public SettingTheOtherAvatarPreviewStation createFromParcel(Parcel source) {
            SettingTheOtherAvatarPreviewStation station = new SettingTheOtherAvatarPreviewStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public SettingTheOtherAvatarPreviewStation[] newArray(int size) {
            return new SettingTheOtherAvatarPreviewStation[size];
        }
    };
    private String avatarUrl;

    public SettingTheOtherAvatarPreviewStation setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);

        // Falls back to the current URL when the key is missing or maps to null, so reading a
        // bundle never clears a URL set earlier.
        avatarUrl = bundle.getString(PARAM_STRING_AVATAR_URL, avatarUrl);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser parser) {
        super.setDataFromUri(uri, parser);

        avatarUrl = parser.optString(PARAM_STRING_AVATAR_URL, avatarUrl);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);

        bundle.putString(PARAM_STRING_AVATAR_URL, avatarUrl);
    }
}
