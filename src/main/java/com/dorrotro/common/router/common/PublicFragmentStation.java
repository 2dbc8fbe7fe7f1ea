package com.dorrotro.common.router.common;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

/**
 * Route to the page that hosts one fragment, named by its class name.
 */
public class PublicFragmentStation extends BaseStation {

    public static final String PARAM_STRING_INTENT_FRAGMENT_NAME = "intentFragmentName";

    private String intentFragmentName;

    public PublicFragmentStation setIntentFragmentName(String intentFragmentName) {
        this.intentFragmentName = intentFragmentName;
        return this;
    }

    public String getIntentFragmentName() {
        return intentFragmentName;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        intentFragmentName = bundle.getString(PARAM_STRING_INTENT_FRAGMENT_NAME, intentFragmentName);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        intentFragmentName = paramsParser.optString(PARAM_STRING_INTENT_FRAGMENT_NAME, intentFragmentName);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putString(PARAM_STRING_INTENT_FRAGMENT_NAME, intentFragmentName);
    }

    public static final Parcelable.Creator<PublicFragmentStation> CREATOR = new Parcelable.Creator<PublicFragmentStation>() {
        @Override
        public PublicFragmentStation createFromParcel(Parcel in) {
            PublicFragmentStation station = new PublicFragmentStation();
            station.setDataFromParcel(in);
            return station;
        }

        @Override
        public PublicFragmentStation[] newArray(int size) {
            return new PublicFragmentStation[size];
        }
    };
}
