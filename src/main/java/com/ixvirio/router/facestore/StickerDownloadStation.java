/*
 * Carries one Parcelable sticker model, saved under "StickerModel", for a download destination.
 * setDataFromBundle and saveDataToBundle form a matched pair around that key. setDataFromUri
 * leaves the field as it is, so only the setter or a Bundle set it.
 */
package com.ixvirio.router.facestore;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

public class StickerDownloadStation extends BaseStation {

    private Parcelable StickerModel;

    public StickerDownloadStation setStickerModel(Parcelable StickerModel) {
        this.StickerModel = StickerModel;
        return this;
    }

    public Parcelable getStickerModel() {
        return StickerModel;
    }

    @Override
    @CallSuper
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);

        // The key is case-sensitive and must match the one written in saveDataToBundle; a missing
        // entry gives null.
        StickerModel = bundle.getParcelable("StickerModel");
    }

    @Override
    @CallSuper
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
    }

    @Override
    @CallSuper
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);

        bundle.putParcelable("StickerModel", StickerModel);
    }

    /**
     * Android looks up this public static field by name when unparcelling the station.
     */
    public static final Parcelable.Creator CREATOR
            = new Parcelable.Creator<StickerDownloadStation>() {
        @Override
        public StickerDownloadStation createFromParcel(Parcel in) {
            StickerDownloadStation instance = new StickerDownloadStation();
            instance.setDataFromParcel(in);
            return instance;
        }

        @Override
        public StickerDownloadStation[] newArray(int size) {
            return new StickerDownloadStation[size];
        }
    };
}
