/*
 * Holds the url for the settings web page route and moves it between a Bundle, URI parameters and
 * a Parcel, always under the key url and after BaseStation's own fields.
 */
package com.dorrotro.common.router.settings;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class SettingWebPageStation extends BaseStation {
    public static final String PARAM_STRING_URL = "url";

    /**
     * Restores a station by constructing it empty and passing the parcel to the inherited
     * setDataFromParcel.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<SettingWebPageStation>() {
        @Override
        public SettingWebPageStation createFromParcel(Parcel source) {
            SettingWebPageStation station = new SettingWebPageStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public SettingWebPageStation[] newArray(int size) {
            return new SettingWebPageStation[size];
        }
    };

    private String url;

    public SettingWebPageStation setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getUrl() {
        return this.url;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);

        url = bundle.getString(PARAM_STRING_URL, url);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser parser) {
        super.setDataFromUri(uri, parser);

        // An incoming URI without a url parameter leaves the current url unchanged, and that url
        // is null on a fresh instance.
        url = parser.optString(PARAM_STRING_URL, url);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);

        // The url is written even when null, under the same key that setDataFromBundle reads.
        bundle.putString(PARAM_STRING_URL, url);
    }
}
