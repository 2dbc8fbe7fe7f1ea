package com.dorrotro.common.router.third;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.common.WebViewStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

/**
 * Route to a WeChat mini program: its original id (userName), the page path in it and its type
 * (release, test or preview). The app's interpolator launches it; when that fails the station opens
 * its url in the web view, like the web view station that it extends.
 */
public class MiniProgramStation extends WebViewStation {

    public static final String PARAM_STRING_USER_NAME = "user_name";
    public static final String PARAM_STRING_PATH = "path";
    public static final String PARAM_INT_TYPE = "type";

    private String userName;
    private String miniProgramPath;
    private int type = 0;

    public MiniProgramStation setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * The page path in the mini program, with its query; it stands in for the route's path.
     */
    public MiniProgramStation setPath(String path) {
        this.miniProgramPath = path;
        return this;
    }

    @Override
    public String getPath() {
        return miniProgramPath;
    }

    public MiniProgramStation setType(int type) {
        this.type = type;
        return this;
    }

    public int getType() {
        return type;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        userName = bundle.getString(PARAM_STRING_USER_NAME, userName);
        miniProgramPath = bundle.getString(PARAM_STRING_PATH, miniProgramPath);
        type = bundle.getInt(PARAM_INT_TYPE, type);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        userName = paramsParser.optString(PARAM_STRING_USER_NAME, userName);
        miniProgramPath = paramsParser.optString(PARAM_STRING_PATH, miniProgramPath);
        type = paramsParser.optInt(PARAM_INT_TYPE, type);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putString(PARAM_STRING_USER_NAME, userName);
        bundle.putString(PARAM_STRING_PATH, miniProgramPath);
        bundle.putInt(PARAM_INT_TYPE, type);
    }

    public static final Parcelable.Creator<MiniProgramStation> CREATOR = new Parcelable.Creator<MiniProgramStation>() {
        @Override
        public MiniProgramStation createFromParcel(Parcel in) {
            MiniProgramStation station = new MiniProgramStation();
            station.setDataFromParcel(in);
            return station;
        }

        @Override
        public MiniProgramStation[] newArray(int size) {
            return new MiniProgramStation[size];
        }
    };
}
