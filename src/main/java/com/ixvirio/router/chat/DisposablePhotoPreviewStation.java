/*
 * Carries one Parcelable message for a photo preview screen. The message travels only through a
 * Bundle: setDataFromUri reads nothing of its own, so URI parameters cannot supply it.
 */
package com.ixvirio.router.chat;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

public class DisposablePhotoPreviewStation extends BaseStation {



    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<DisposablePhotoPreviewStation>() {
        public DisposablePhotoPreviewStation createFromParcel(Parcel in) {
            DisposablePhotoPreviewStation out = new DisposablePhotoPreviewStation();
            out.setDataFromParcel(in);
            return out;
        }

        public DisposablePhotoPreviewStation[] newArray(int size) {
            return new DisposablePhotoPreviewStation[size];
        }
    };
    private Parcelable disposableMessage;

    public DisposablePhotoPreviewStation setDisposableMessage(Parcelable disposableMessage) {
        this.disposableMessage = disposableMessage;
        return this;
    }

    public Parcelable getDisposableMessage() {
        return disposableMessage;
    }

    @CallSuper
    @Override
    public void setDataFromBundle(Bundle param) {
        super.setDataFromBundle(param);
        // Unlike the string and int reads in the other stations, getParcelable takes no default,
        // so a Bundle without "disposableMessage" sets the field to null even if a message was set
        // before.
        disposableMessage = param.getParcelable("disposableMessage");

    }

    @CallSuper
    @Override
    public void setDataFromUri(Uri uri, UriParamsParser param) {
        // Only the base class parses the URI here, and disposableMessage keeps whatever value it
        // already had.
        super.setDataFromUri(uri, param);

    }

    @CallSuper
    @Override
    protected void saveDataToBundle(Bundle param) {
        super.saveDataToBundle(param);
        param.putParcelable("disposableMessage", disposableMessage);

    }


}
