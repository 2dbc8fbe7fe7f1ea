/*
 * Carries the arguments for a short video preview: a Parcelable message and a mute flag. Both
 * fields move through a Bundle, but the URI path reads only isMute, so the message can arrive only
 * through a setter or a Bundle.
 */
package com.ixvirio.router.chat;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

public class ShortVideoPreviewStation extends BaseStation {



    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<ShortVideoPreviewStation>() {
        public ShortVideoPreviewStation createFromParcel(Parcel in) {
            ShortVideoPreviewStation out = new ShortVideoPreviewStation();
            out.setDataFromParcel(in);
            return out;
        }

        public ShortVideoPreviewStation[] newArray(int size) {
            return new ShortVideoPreviewStation[size];
        }
    };
    private Parcelable shortVideoMessage;
    /**
     * Defaults to false, which is the value kept when no source sets it.
     */
    private boolean isMute;

    public ShortVideoPreviewStation setShortVideoMessage(Parcelable shortVideoMessage) {
        this.shortVideoMessage = shortVideoMessage;
        return this;
    }

    public Parcelable getShortVideoMessage() {
        return shortVideoMessage;
    }
    public ShortVideoPreviewStation setIsMute(boolean isMute) {
        this.isMute = isMute;
        return this;
    }

    public boolean getIsMute() {
        return isMute;
    }

    @CallSuper
    @Override
    public void setDataFromBundle(Bundle param) {
        super.setDataFromBundle(param);
        // No default is given here, so a Bundle lacking "shortVideoMessage" leaves the field null,
        // while isMute on the next line keeps its current value when its own key is absent.
        shortVideoMessage = param.getParcelable("shortVideoMessage");
        isMute = param.getBoolean("isMute", isMute);

    }

    @CallSuper
    @Override
    public void setDataFromUri(Uri uri, UriParamsParser param) {
        super.setDataFromUri(uri, param);
        // The message is not read from the URI and keeps its previous value.
        isMute = param.optBoolean("isMute", isMute);

    }

    @CallSuper
    @Override
    protected void saveDataToBundle(Bundle param) {
        super.saveDataToBundle(param);
        param.putParcelable("shortVideoMessage", shortVideoMessage);
        param.putBoolean("isMute", isMute);

    }


}
