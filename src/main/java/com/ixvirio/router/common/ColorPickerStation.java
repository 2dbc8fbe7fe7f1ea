/*
 * Carries a single mode string for a color picker screen. It starts as "home" and is overridden by
 * a Bundle or URI parameter of the same name.
 */
package com.ixvirio.router.common;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

public class ColorPickerStation extends BaseStation {



    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<ColorPickerStation>() {
        public ColorPickerStation createFromParcel(Parcel in) {
            ColorPickerStation out = new ColorPickerStation();
            out.setDataFromParcel(in);
            return out;
        }

        public ColorPickerStation[] newArray(int size) {
            return new ColorPickerStation[size];
        }
    };
    /**
     * There is no accessor, so mode changes only through the two setDataFrom overrides; a Bundle
     * without "mode" leaves "home" in place.
     */
    private String mode ="home";

    @CallSuper
    @Override
    public void setDataFromBundle(Bundle param) {
        super.setDataFromBundle(param);
        mode = param.getString("mode", mode);

    }

    @CallSuper
    @Override
    public void setDataFromUri(Uri uri, UriParamsParser param) {
        super.setDataFromUri(uri, param);
        mode = param.optString("mode", mode);

    }

    @CallSuper
    @Override
    protected void saveDataToBundle(Bundle param) {
        super.saveDataToBundle(param);
        // Saving always writes mode, so an instance restored from this Bundle gets the same value.
        param.putString("mode", mode);

    }


}
