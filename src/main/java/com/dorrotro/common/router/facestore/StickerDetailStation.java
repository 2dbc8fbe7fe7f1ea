/*
 * A router station that carries one optional Parcelable sticker model on top of BaseStation's own
 * data. setStickerModel sets the model fluently, saveDataToBundle writes it under
 * PARAM_PARCELABLE_STICKER_MODEL, and setDataFromBundle reads it back from the same key. No URI
 * parameter supplies it, so the model moves only through a Bundle or a Parcel.
 */
package com.dorrotro.common.router.facestore;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class StickerDetailStation extends BaseStation {

    public static final String PARAM_PARCELABLE_STICKER_MODEL = "stickerModel";

    /**
     * Stays null until a caller sets it or a Bundle holding the key is read.
     */
    private Parcelable stickerModel;

    public StickerDetailStation setStickerModel(Parcelable stickerModel) {
        this.stickerModel = stickerModel;
        return this;
    }

    public Parcelable getStickerModel() {
        return stickerModel;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // getParcelable returns null when the key is absent, so a Bundle without the key clears
        // any model that was set before, rather than keeping it as a fallback.
        stickerModel = bundle.getParcelable(PARAM_PARCELABLE_STICKER_MODEL);
    }

    @Override
    public void setDataFromUri(Uri rawData, UriParamsParser paramsParser) {
        // Only BaseStation's URI data is parsed here; the sticker model has no URI form.
        super.setDataFromUri(rawData, paramsParser);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putParcelable(PARAM_PARCELABLE_STICKER_MODEL, stickerModel);
    }

    /**
     * Lets a Parcel rebuild this exact subclass: it makes an empty station and has BaseStation's
     * setDataFromParcel fill it.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<StickerDetailStation>() {
        @Override
        public StickerDetailStation createFromParcel(Parcel source) {
            StickerDetailStation station = new StickerDetailStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public StickerDetailStation[] newArray(int size) {
            return new StickerDetailStation[size];
        }
    };
}
