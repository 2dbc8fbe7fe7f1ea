package com.dorrotro.common.router.game;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.common.WebViewStation;

/**
 * Route to the web game page. It carries what the web view page carries.
 */
public class WebGameStation extends WebViewStation {

    public static final Parcelable.Creator<WebGameStation> CREATOR = new Parcelable.Creator<WebGameStation>() {
        @Override
        public WebGameStation createFromParcel(Parcel in) {
            WebGameStation station = new WebGameStation();
            station.setDataFromParcel(in);
            return station;
        }

        @Override
        public WebGameStation[] newArray(int size) {
            return new WebGameStation[size];
        }
    };
}
