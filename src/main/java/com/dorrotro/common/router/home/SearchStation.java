/*
 * Route parameter holder for a single search text, written to and read from a Bundle and also read
 * from a URI, all under the key "searchText".
 */
package com.dorrotro.common.router.home;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class SearchStation extends BaseStation {

    /**
     * 搜索文本
     */
    public static final String PARAM_STRING_SEARCH_TEXT = "searchText";

    /**
     * Null until set; there is no initializer giving it an empty default.
     */
    private String searchText;

    public SearchStation setSearchText(String searchText) {
        this.searchText = searchText;
        return this;
    }

    public String getSearchText() {
        return searchText;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // The fallback keeps the current value when the key is missing or null; for example,
        // setSearchText("a") followed by a bundle without searchText still yields "a".
        searchText = bundle.getString(PARAM_STRING_SEARCH_TEXT, searchText);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        // Runs after the inherited URI handling, and the query value, when present, replaces
        // anything set before.
        searchText = paramsParser.optString(PARAM_STRING_SEARCH_TEXT, searchText);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putString(PARAM_STRING_SEARCH_TEXT, searchText);
    }

    public static final Parcelable.Creator<SearchStation> CREATOR = new Parcelable.Creator<SearchStation>() {
        @Override
        public SearchStation createFromParcel(Parcel source) {
            SearchStation bean = new SearchStation();
            bean.setDataFromParcel(source);
            return bean;
        }

        @Override
        public SearchStation[] newArray(int size) {
            return new SearchStation[size];
        }
    };
}
