/*
 * Routes the settings for a web game screen: the page url, whether leaving needs confirmation, and
 * whether there is a refresh button. Values come from chainable setters, a Bundle or a URI.
 * saveDataToBundle writes all three back under matching keys after the BaseStation fields.
 */
package com.ixvirio.router.game;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

public class WebGameActivityStation extends BaseStation {

    /**
     * Null until set. A Bundle or URI without url keeps the current value, including null.
     */
    private String url;
    /**
     * Has no setter, so only a Bundle or URI can set it to true. It stays false otherwise.
     */
    private boolean exitNeedConfirm = false;
    /**
     * Defaults to true, so the flag reads true unless a setter, Bundle or URI passes false.
     */
    private boolean hasRefreshButton = true;

    public WebGameActivityStation setUrl(String url){
        this.url = url;
        return this;
    }

    public String getUrl(){
        return this.url;
    }

    public boolean getExitNeedConfirm(){
        return exitNeedConfirm;
    }

    public WebGameActivityStation setHasRefreshButton(boolean hasRefreshButton){
        this.hasRefreshButton = hasRefreshButton;
        return this;
    }

    public boolean getHasRefreshButton(){
        return hasRefreshButton;
    }

    @CallSuper
    public void setDataFromBundle(Bundle outState){
        super.setDataFromBundle(outState);
        url = outState.getString("url", url);
        exitNeedConfirm = outState.getBoolean("exitNeedConfirm", exitNeedConfirm);
        hasRefreshButton = outState.getBoolean("hasRefreshButton", hasRefreshButton);
    }

    @CallSuper
    public void setDataFromUri(Uri uri, UriParamsParser parser){
        super.setDataFromUri(uri, parser);
        url = parser.optString("url",url);
        exitNeedConfirm = parser.optBoolean("exitNeedConfirm", exitNeedConfirm);
        hasRefreshButton = parser.optBoolean("hasRefreshButton", hasRefreshButton);
    }

    @CallSuper
    protected void saveDataToBundle(Bundle outState) {
        super.saveDataToBundle(outState);
        outState.putString("url", url);
        outState.putBoolean("exitNeedConfirm", exitNeedConfirm);
        outState.putBoolean("hasRefreshButton", hasRefreshButton);
    }

    /**
     * Builds an instance with the field defaults above, then fills it from the Parcel through the
     * inherited setDataFromParcel.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<WebGameActivityStation>(){
        public WebGameActivityStation createFromParcel(Parcel in){
            WebGameActivityStation intent = new WebGameActivityStation();
            intent.setDataFromParcel(in);
            return intent;
        }

        public WebGameActivityStation[] newArray(int size){
            return new WebGameActivityStation[size];
        }
    };
}
