/*
 * Carries one Parcelable message to a photo preview screen. The message can only be supplied
 * through the setter or a Bundle. The URI path reads no parameter of its own, so a link alone
 * leaves the message as it was, which is null on a fresh station.
 */
package com.dorrotro.common.router.chat;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class DisposablePhotoPreviewStation extends BaseStation {
    private Parcelable disposableMessage;

    public static final String PARAM_PARCELABLE_DISPOSABLE_MESSAGE = "disposableMessage";


    public DisposablePhotoPreviewStation setDisposableMessage(Parcelable param){
        this.disposableMessage = param;
        return this;
    }

    public Parcelable getDisposableMessage(){
        return disposableMessage;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // Unlike the other readers here, this uses no fallback: a bundle without the key sets the
        // message to null even if one was set before.
        this.disposableMessage = bundle.getParcelable(PARAM_PARCELABLE_DISPOSABLE_MESSAGE);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser parser) {
        // Only the parameters handled by BaseStation are read here; the message field is left
        // unchanged.
        super.setDataFromUri(uri, parser);

    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        // The key is written even when no message was set, holding null.
        bundle.putParcelable(PARAM_PARCELABLE_DISPOSABLE_MESSAGE,this.disposableMessage);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<DisposablePhotoPreviewStation>() {
        public DisposablePhotoPreviewStation createFromParcel(Parcel source) {
            DisposablePhotoPreviewStation parcelable = new DisposablePhotoPreviewStation();
            parcelable.setDataFromParcel(source);
            return parcelable;
        }

        @Override
        public DisposablePhotoPreviewStation[] newArray(int size) {
            return new DisposablePhotoPreviewStation[size];
        }
    };
}
