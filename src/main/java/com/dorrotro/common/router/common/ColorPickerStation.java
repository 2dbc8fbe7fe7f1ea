/*
 * A routing station for the color picker that carries one string, mode, which starts as MODE_HOME.
 * It reads mode from a Bundle or a URI parser after the base station's data, writes it back to a
 * Bundle under the same key, and is rebuilt from a Parcel through CREATOR.
 */
package com.dorrotro.common.router.common;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class ColorPickerStation extends BaseStation {
    public static final String PARAM_STRING_MODE = "mode";
    public static final String MODE_HOME = "home";
    public static final String MODE_CHAT = "chat";

    /**
     * Any string is accepted; setMode does not limit it to MODE_HOME or MODE_CHAT.
     */
    private String mode = MODE_HOME;

    public ColorPickerStation setMode(String mode) {
        this.mode = mode;
        return this;
    }

    public String getMode() {
        return mode;
    }


    @Override
    public void setDataFromBundle(Bundle data) {
        super.setDataFromBundle(data);
        // The current mode is the fallback, so a Bundle lacking "mode", or holding null under it,
        // leaves mode at "home".
        this.mode = data.getString(PARAM_STRING_MODE, mode);
    }

    @Override
    public void setDataFromUri(Uri uriParam, UriParamsParser parser) {
        super.setDataFromUri(uriParam, parser);
        this.mode = parser.optString(PARAM_STRING_MODE, mode);
    }


    protected void saveDataToBundle(Bundle data) {
        super.saveDataToBundle(data);
        // The key matches the one the readers use, so a save followed by a read restores mode.
        data.putString(PARAM_STRING_MODE, this.mode);
    }


    /**
     * Builds a fresh instance, so mode is "home" before setDataFromParcel runs.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<ColorPickerStation>() {

        @Override
        public ColorPickerStation createFromParcel(Parcel source) {
            ColorPickerStation station = new ColorPickerStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public ColorPickerStation[] newArray(int size) {
            return new ColorPickerStation[size];
        }
    };
}
