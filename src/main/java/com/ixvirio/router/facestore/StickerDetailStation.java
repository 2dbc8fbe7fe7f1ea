/*
 * Passes a single Parcelable sticker model to a destination through BaseStation's Bundle and
 * Parcel handling. The model travels only by Bundle or setter: setDataFromUri adds nothing to the
 * base behaviour, so a URI cannot carry it.
 */
package com.ixvirio.router.facestore;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

public class StickerDetailStation extends BaseStation {

    private Parcelable stickerModel;

    public StickerDetailStation setStickerModel(Parcelable stickerModel) {
        this.stickerModel = stickerModel;
        return this;
    }

    public Parcelable getStickerModel() {
        return stickerModel;
    }

    @Override
    @CallSuper
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);

        // No fallback is given, so when "stickerModel" is absent the field becomes null rather
        // than keeping a value set earlier.
        stickerModel = bundle.getParcelable("stickerModel");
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

        // Must use the same key as setDataFromBundle; putting a null model is allowed and reads
        // back as null.
        bundle.putParcelable("stickerModel",stickerModel);
    }

    public static final Parcelable.Creator CREATOR
            = new Parcelable.Creator<StickerDetailStation>() {
        @Override
        public StickerDetailStation createFromParcel(Parcel in) {
            StickerDetailStation instance = new StickerDetailStation();
            instance.setDataFromParcel(in);
            return instance;
        }

        @Override
        public StickerDetailStation[] newArray(int size) {
            return new StickerDetailStation[size];
        }
    };
}
