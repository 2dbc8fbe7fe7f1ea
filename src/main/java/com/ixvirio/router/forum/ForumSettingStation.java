/*
 * Routes a single flag, hasChangeTheme, to a forum settings screen. It is read from a Bundle or a
 * URI and written back to a Bundle under the same key, each time after the BaseStation fields. It
 * has no setter, so those two inputs are the only way to change it.
 */
package com.ixvirio.router.forum;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

public class ForumSettingStation extends BaseStation {

    /**
     * Defaults to false. A Bundle or URI without the key leaves it unchanged, because the current
     * value is passed as the fallback.
     */
    private boolean hasChangeTheme;

    public boolean getHasChangeTheme() {
        return hasChangeTheme;
    }

    @CallSuper
    public void setDataFromBundle(Bundle outState){
        super.setDataFromBundle(outState);
        hasChangeTheme = outState.getBoolean("hasChangeTheme", hasChangeTheme);
    }

    @CallSuper
    public void setDataFromUri(Uri uri, UriParamsParser parser){
        super.setDataFromUri(uri, parser);
        hasChangeTheme = parser.optBoolean("hasChangeTheme",hasChangeTheme);
    }

    @CallSuper
    protected void saveDataToBundle(Bundle outState) {
        super.saveDataToBundle(outState);
        outState.putBoolean("hasChangeTheme", hasChangeTheme);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<ForumSettingStation>(){
        public ForumSettingStation createFromParcel(Parcel in){
            ForumSettingStation intent = new ForumSettingStation();
            intent.setDataFromParcel(in);
            return intent;
        }

        public ForumSettingStation[] newArray(int size){
            return new ForumSettingStation[size];
        }
    };
}
