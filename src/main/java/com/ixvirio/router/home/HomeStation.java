/*
 * Passes four home-screen settings, a notify id, a tab index, a refresh flag and a refresh type,
 * on top of the BaseStation data. Values come in from a Bundle or URI query through the set-data
 * hooks, each falling back to the current field, and go out through saveDataToBundle under the
 * same keys. notifyId and tabIndex have no setters, so they change only through those hooks.
 */
package com.ixvirio.router.home;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

public class HomeStation extends BaseStation {

    private int notifyId = 0;
    /**
     * -1 is the value kept when no tabIndex arrives; as with refreshType, callers reading it get
     * -1 unless a bundle or URI supplied one.
     */
    private int tabIndex = -1;
    private boolean refreshHome = false;
    private int refreshType = -1;

    public int getNotifyId(){
        return notifyId;
    }

    public int getTabIndex(){
        return tabIndex;
    }

    public HomeStation setRefreshHome(boolean refreshHome){
        this.refreshHome = refreshHome;
        return this;
    }

    public boolean getRefreshHome(){
        return refreshHome;
    }

    public HomeStation setRefreshType(int type){
        this.refreshType = type;
        return this;
    }

    public int getRefreshType(){
        return refreshType;
    }


    @Override
    @CallSuper
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // Each read uses the field as its default, so a bundle holding only tabIndex=2 leaves
        // notifyId 0, refreshHome false and refreshType -1.
        notifyId = bundle.getInt("notifyId", notifyId);
        tabIndex = bundle.getInt("tabIndex", tabIndex);
        refreshHome = bundle.getBoolean("refreshHome", refreshHome);
        refreshType = bundle.getInt("refreshType", refreshType);
    }

    @Override
    @CallSuper
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        // The same overlay for URI query values, with the current field passed as the fallback
        // value.
        notifyId = paramsParser.optInt("notifyId", notifyId);
        tabIndex = paramsParser.optInt("tabIndex", tabIndex);
        refreshHome = paramsParser.optBoolean("refreshHome", refreshHome);
        refreshType = paramsParser.optInt("refreshType", refreshType);
    }

    @Override
    @CallSuper
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putInt("notifyId", notifyId);
        bundle.putInt("tabIndex", tabIndex);
        bundle.putBoolean("refreshHome", refreshHome);
        bundle.putInt("refreshType", refreshType);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<HomeStation>() {
        @Override
        public HomeStation createFromParcel(Parcel source) {
            HomeStation station = new HomeStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public HomeStation[] newArray(int size) {
            return new HomeStation[size];
        }
    };
}
