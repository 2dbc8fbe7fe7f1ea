/*
 * Carries the path of a GIF to a player screen. The path can be set by the chained setter, read
 * from a Bundle or a URI query parameter named gifPath, and written back to a Bundle. Either
 * reader keeps the current path when the key is absent, so the path stays null unless some source
 * supplies it.
 */
package com.dorrotro.common.router.chat;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class GifPlayerStation extends BaseStation {
    private String gifPath;

    public static final String PARAM_STRING_GIF_PATH = "gifPath";


    public GifPlayerStation setGifPath(String param) {
        this.gifPath = param;
        return this;
    }

    public String getGifPath() {
        return gifPath;
    }


    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // With the current value as default, a bundle lacking gifPath leaves a path set earlier by
        // setGifPath in place.
        this.gifPath = bundle.getString(PARAM_STRING_GIF_PATH, gifPath);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser parser) {
        super.setDataFromUri(uri, parser);
        // The URI reader follows the same rule, so the Bundle and URI paths can be applied one
        // after the other without clearing the path.
        this.gifPath = parser.optString(PARAM_STRING_GIF_PATH, gifPath);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putString(PARAM_STRING_GIF_PATH, this.gifPath);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<GifPlayerStation>() {
        public GifPlayerStation createFromParcel(Parcel source) {
            GifPlayerStation parcelable = new GifPlayerStation();
            parcelable.setDataFromParcel(source);
            return parcelable;
        }

        @Override
        public GifPlayerStation[] newArray(int size) {
            return new GifPlayerStation[size];
        }
    };
}
