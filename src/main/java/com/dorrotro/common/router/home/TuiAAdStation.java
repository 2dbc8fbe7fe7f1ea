/*
 * Carries one ad URL string as a route parameter for a base-station navigation target. It is read
 * from a Bundle or URI query and written back to a Bundle under the same key constant.
 */
package com.dorrotro.common.router.home;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class TuiAAdStation extends BaseStation {
    public static final String PARAM_STRING_AD_URL = "ad_url"; // 广告URL
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<TuiAAdStation>() {
        @Override
        public TuiAAdStation createFromParcel(Parcel in) {
            TuiAAdStation station = new TuiAAdStation();
            station.setDataFromParcel(in);
            return station;
        }

        @Override
        public TuiAAdStation[] newArray(int size) {
            return new TuiAAdStation[size];
        }
    };

    /**
     * Null until set, and the reads below keep the held value when the key is absent.
     */
    private String ad_url;

    public TuiAAdStation() {
		super();
	}

    // 设置广告链接
    public TuiAAdStation setAdUrl(String ad_url) {
        this.ad_url = ad_url;
        return this;
    }
    // 获取广告链接
    public String getAdUrl() {
        return this.ad_url;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        this.ad_url = bundle.getString(PARAM_STRING_AD_URL, this.ad_url);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        this.ad_url = paramsParser.optString(PARAM_STRING_AD_URL, this.ad_url);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        // Written after the base data, so this key must not clash with any key the base class
        // writes, or one would overwrite the other.
        bundle.putString(PARAM_STRING_AD_URL, this.ad_url);
    }
}
