/*
 * Carries the path of a GIF for a player screen. The path is filled from a chained setter, a
 * Bundle or URI parameters, and it is saved to a Bundle under "gifPath" after the base class's
 * fields.
 */
package com.ixvirio.router.chat;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

public class GifPlayerStation extends BaseStation {



    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<GifPlayerStation>() {
        public GifPlayerStation createFromParcel(Parcel in) {
            GifPlayerStation out = new GifPlayerStation();
            out.setDataFromParcel(in);
            return out;
        }

        public GifPlayerStation[] newArray(int size) {
            return new GifPlayerStation[size];
        }
    };
    private String gifPath;


    public GifPlayerStation setGifPath(String gifPath) {
        this.gifPath = gifPath;
        return this;
    }

    public String getGifPath() {
        return gifPath;
    }

    @CallSuper
    @Override
    public void setDataFromBundle(Bundle param) {
        super.setDataFromBundle(param);
        // Passing gifPath as the default keeps an earlier value when the Bundle has no "gifPath"
        // entry, and a null stored under that key also yields the default.
        gifPath = param.getString("gifPath", gifPath);

    }

    @CallSuper
    @Override
    public void setDataFromUri(Uri uri, UriParamsParser param) {
        super.setDataFromUri(uri, param);
        // The URI read likewise passes the current path in as the fallback.
        gifPath = param.optString("gifPath", gifPath);

    }

    @CallSuper
    @Override
    protected void saveDataToBundle(Bundle param) {
        super.saveDataToBundle(param);
        param.putString("gifPath", gifPath);

    }


}
