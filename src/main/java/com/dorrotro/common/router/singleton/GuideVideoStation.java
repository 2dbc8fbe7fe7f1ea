/*
 * Carries the url of the guide video route between a Bundle, URI parameters and a Parcel, using
 * the key url in all three paths after the superclass handles its part.
 */
package com.dorrotro.common.router.singleton;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class GuideVideoStation extends BaseStation {

    public static final String PARAM_STRING_URL = "url";

    /**
     * Each parcel read starts from a new instance made by the no-arg constructor, which the
     * inherited setDataFromParcel then fills.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<GuideVideoStation>() {
        @Override
        public GuideVideoStation createFromParcel(Parcel source) {
            GuideVideoStation guideVideoStation = new GuideVideoStation();
            guideVideoStation.setDataFromParcel(source);
            return guideVideoStation;
        }

        @Override
        public GuideVideoStation[] newArray(int size) {
            return new GuideVideoStation[size];
        }
    };

    private String url;

    public GuideVideoStation setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getUrl() {
        return this.url;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);

        // The current url serves as the default, so a bundle missing the key keeps what setUrl
        // stored.
        url = bundle.getString(PARAM_STRING_URL, url);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser parser) {
        super.setDataFromUri(uri, parser);

        url = parser.optString(PARAM_STRING_URL, url);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);

        // Uses the same key as both readers, so a saved bundle reads back with the same url.
        bundle.putString(PARAM_STRING_URL, url);
    }
}
