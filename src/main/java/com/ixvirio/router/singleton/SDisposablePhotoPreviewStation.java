/*
 * Carries one Serializable payload, disposable_photo_message, through a Bundle for a BaseStation
 * route. The base class alone handles URI parameters and the Parcel. Both Bundle methods use the
 * key "disposable_photo_message", so it must change in both places together.
 */
package com.ixvirio.router.singleton;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

/**
 * SDisposablePhotoPreviewActivity路由站
 */
public class SDisposablePhotoPreviewStation extends BaseStation {

    /**
     * Creates a blank station, payload null, and passes the Parcel to the base setDataFromParcel;
     * newArray returns null-filled arrays.
     */
    public static final android.os.Parcelable.Creator CREATOR = new android.os.Parcelable.Creator<SDisposablePhotoPreviewStation>() {
        @Override
        public SDisposablePhotoPreviewStation createFromParcel(Parcel in) {
            SDisposablePhotoPreviewStation station = new SDisposablePhotoPreviewStation();
            station.setDataFromParcel(in);
            return station;
        }

        @Override
        public SDisposablePhotoPreviewStation[] newArray(int size) {
            return new SDisposablePhotoPreviewStation[size];
        }
    };

    //SDisposablePhotoPreviewStation的所有成员字段
    private java.io.Serializable disposable_photo_message;


    /**
     * Stores the given reference and returns this for chaining.
     */
    public SDisposablePhotoPreviewStation setDisposablePhotoMessage(java.io.Serializable value) {
        this.disposable_photo_message = value;
        return this;
    }

    public java.io.Serializable getDisposablePhotoMessage() {
        return disposable_photo_message;
    }


    /**
     * 从Bundle中解析并生成Station
     *
     * @param bundle 常规的{@link Bundle}对象
     */
    @Override
    @CallSuper
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);

        // Read without a default, so a Bundle lacking the key sets the payload to null and drops
        // an earlier value.
        disposable_photo_message = bundle.getSerializable("disposable_photo_message");
    }

    /**
     * 从{@link Uri}中解析参数并生成Station
     *
     * @param uri    URI对象
     * @param parser URI解析器
     */
    @Override
    @CallSuper
    public void setDataFromUri(Uri uri, UriParamsParser parser) {
        // The payload is not read from the URI; only the base class parses it, and
        // disposable_photo_message stays as it was.
        super.setDataFromUri(uri, parser);
    }

    /**
     * 将路由数据储存到Bundle
     *
     * @param bundle 常规的{@link Bundle}对象
     */
    @CallSuper
    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);

        // Written even when null, so reading this Bundle back restores null.
        bundle.putSerializable("disposable_photo_message", disposable_photo_message);
    }
}
