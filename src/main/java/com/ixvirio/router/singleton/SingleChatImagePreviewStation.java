/*
 * Router station for previewing images in a one-to-one chat, holding a serializable message list
 * and the index of the image on screen. The list travels only through the Bundle and Parcel paths,
 * while URI parameters can set just the index. There are getters but no setters, so values arrive
 * only through the inherited readers and the parcel creator.
 */
package com.ixvirio.router.singleton;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

import java.io.Serializable;

public class SingleChatImagePreviewStation extends BaseStation {

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<SingleChatImagePreviewStation>() {
        public SingleChatImagePreviewStation createFromParcel(Parcel parcel) {
            SingleChatImagePreviewStation station = new SingleChatImagePreviewStation();
            station.setDataFromParcel(parcel);
            return station;
        }

        public SingleChatImagePreviewStation[] newArray(int size) {
            return new SingleChatImagePreviewStation[size];
        }
    };
    private Serializable photoMessages;/*消息列表*/
    private int currentIndex;/*当前预览的是第几张图*/

    public Serializable getPhotoMessages() {
        return photoMessages;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    @CallSuper
    public void setDataFromBundle(Bundle data) {
        super.setDataFromBundle(data);
        // Unlike currentIndex, no fallback is given here, so a bundle without "photoMessages" sets
        // the field to null.
        photoMessages = data.getSerializable("photoMessages");
        currentIndex = data.getInt("currentIndex", currentIndex);
    }

    @Override
    @CallSuper
    public void setDataFromUri(final Uri uri, final UriParamsParser params) {
        super.setDataFromUri(uri, params);
        // photoMessages is not read from the URI and keeps whatever it held before.
        currentIndex = params.optInt("currentIndex", currentIndex);
    }

    @CallSuper
    @Override
    protected void saveDataToBundle(Bundle dest) {
        super.saveDataToBundle(dest);
        // Both keys match those read in setDataFromBundle.
        dest.putSerializable("photoMessages", photoMessages);
        dest.putInt("currentIndex", currentIndex);
    }
}
