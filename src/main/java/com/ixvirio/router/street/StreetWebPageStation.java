/*
 * Carries two strings, url and htmlData, for a router station, loading them from a Bundle or URI
 * parameters and saving both to a Bundle. Each reader calls the base class first and then
 * overrides only the keys it finds; Parcel restores defer to the base class's setDataFromParcel.
 */
package com.ixvirio.router.street;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

/**
 * 网页
 */
public class StreetWebPageStation extends BaseStation {
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<StreetWebPageStation>() {

        @Override
        public StreetWebPageStation createFromParcel(Parcel source) {
            StreetWebPageStation station = new StreetWebPageStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public StreetWebPageStation[] newArray(int size) {
            return new StreetWebPageStation[size];
        }
    };

    /**
     * Filled only by setDataFromBundle and setDataFromUri; it stays null until one of them finds a
     * url key.
     */
    private String url;

    private String htmlData;

    public String getUrl() {
        return url;
    }

    public StreetWebPageStation setHtmlData(String htmlData) {
        this.htmlData = htmlData;
        return this;
    }

    public String getHtmlData() {
        return htmlData;
    }

    @CallSuper
    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // Both strings default to their current values, so a bundle carrying only url leaves
        // htmlData as it was.
        url = bundle.getString("url", url);
        htmlData = bundle.getString("htmlData", htmlData);
    }

    @CallSuper
    @Override
    public void setDataFromUri(Uri uri, UriParamsParser uriParamsParser) {
        super.setDataFromUri(uri, uriParamsParser);
        url = uriParamsParser.optString("url", url);
        // The two keys are read on their own, so a URI can supply either one, both or neither.
        htmlData = uriParamsParser.optString("htmlData", htmlData);
    }

    @CallSuper
    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        // Both strings are stored even when null; the readers then get null back rather than their
        // default.
        bundle.putString("url", url);
        bundle.putString("htmlData", htmlData);
    }
}
