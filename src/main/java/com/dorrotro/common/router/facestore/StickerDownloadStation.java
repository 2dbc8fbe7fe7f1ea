/*
 * A router station that carries one optional Parcelable sticker model, built on BaseStation. The
 * model is set fluently, written to a Bundle by saveDataToBundle and read back by
 * setDataFromBundle. A URI cannot carry it. Its key "StickerModel" differs in case from
 * StickerDetailStation's "stickerModel", so a Bundle written by one station is not read by the
 * other.
 */
package com.dorrotro.common.router.facestore;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class StickerDownloadStation extends BaseStation {

    public static final String PARAM_PARCELABLE_STICKER_MODEL = "StickerModel";

    /**
     * Null until a caller sets it or a Bundle supplies it.
     */
    private Parcelable StickerModel;

    public StickerDownloadStation setStickerModel(Parcelable StickerModel) {
        this.StickerModel = StickerModel;
        return this;
    }

    public Parcelable getStickerModel() {
        return StickerModel;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // A missing key yields null from getParcelable, which replaces any model set earlier.
        StickerModel = bundle.getParcelable(PARAM_PARCELABLE_STICKER_MODEL);
    }

    @Override
    public void setDataFromUri(Uri rawData, UriParamsParser paramsParser) {
        // Only base URI data is read, so the model keeps whatever value it already had.
        super.setDataFromUri(rawData, paramsParser);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putParcelable(PARAM_PARCELABLE_STICKER_MODEL, StickerModel);
    }

    /**
     * Rebuilds a StickerDownloadStation from a Parcel by creating an empty instance and letting
     * setDataFromParcel fill it.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<StickerDownloadStation>() {
        @Override
        public StickerDownloadStation createFromParcel(Parcel source) {
            StickerDownloadStation station = new StickerDownloadStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public StickerDownloadStation[] newArray(int size) {
            return new StickerDownloadStation[size];
        }
    };
}
