/*
 * Route parameter holder for one search string, kept under the key "searchContnet" and written to
 * a Bundle, read from a Bundle or a URI, with the inherited methods handling base state first.
 */
package com.dorrotro.common.router.home;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class SearchContentStation extends BaseStation {

    /**
     * 搜索内容
     */
    public static final String PARAM_STRING_SEARCH_CONTNET = "searchContnet";

    private String searchContnet;

    public SearchContentStation setSearchContnet(String searchContnet) {
        this.searchContnet = searchContnet;
        return this;
    }

    public String getSearchContnet() {
        return searchContnet;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // A missing key or stored null keeps the current value, which is null on a fresh instance.
        searchContnet = bundle.getString(PARAM_STRING_SEARCH_CONTNET, searchContnet);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        // The fallback is the current value, so a URI without this key leaves an earlier
        // setSearchContnet result in place.
        searchContnet = paramsParser.optString(PARAM_STRING_SEARCH_CONTNET, searchContnet);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putString(PARAM_STRING_SEARCH_CONTNET, searchContnet);
    }

    public static final Parcelable.Creator<SearchContentStation> CREATOR = new Parcelable.Creator<SearchContentStation>() {
        @Override
        public SearchContentStation createFromParcel(Parcel source) {
            SearchContentStation bean = new SearchContentStation();
            bean.setDataFromParcel(source);
            return bean;
        }

        @Override
        public SearchContentStation[] newArray(int size) {
            return new SearchContentStation[size];
        }
    };
}
