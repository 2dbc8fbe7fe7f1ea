/*
 * A router station that carries one boolean next to BaseStation's data. It is set fluently, saved
 * under "hasChangeTheme", and restored from a Bundle or URI parameter. Each reader falls back to
 * the current value.
 */
package com.dorrotro.common.router.forum;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class ForumSettingStation extends BaseStation {

    public static final String PARAM_BOOLEAN_HAS_CHANGE_THEME ="hasChangeTheme";

    /**
     * False by Java's default until set or supplied.
     */
    private boolean hasChangeTheme;

    public ForumSettingStation setHasChangeTheme(boolean hasChangeTheme) {
        this.hasChangeTheme = hasChangeTheme;
        return this;
    }

    public boolean getHasChangeTheme() {
        return hasChangeTheme;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // A Bundle without the key leaves the flag unchanged.
        hasChangeTheme = bundle.getBoolean(PARAM_BOOLEAN_HAS_CHANGE_THEME, hasChangeTheme);
    }

    @Override
    public void setDataFromUri(Uri rawData, UriParamsParser paramsParser) {
        super.setDataFromUri(rawData, paramsParser);
        // optBoolean keeps the current value when the URI lacks the parameter, so a link can only
        // change the flag by naming it.
        hasChangeTheme = paramsParser.optBoolean(PARAM_BOOLEAN_HAS_CHANGE_THEME, hasChangeTheme);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        // Writes the flag every time, so false round-trips explicitly rather than being left out.
        bundle.putBoolean(PARAM_BOOLEAN_HAS_CHANGE_THEME, hasChangeTheme);
    }

    /**
     * Restores this subclass from a Parcel by having setDataFromParcel fill an empty instance.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<ForumSettingStation>() {
        @Override
        public ForumSettingStation createFromParcel(Parcel source) {
            ForumSettingStation station = new ForumSettingStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public ForumSettingStation[] newArray(int size) {
            return new ForumSettingStation[size];
        }
    };
}
