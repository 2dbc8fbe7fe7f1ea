/*
 * Router station for previewing a short video from a one-to-one chat, carrying a message id, a
 * local file path, a serializable video object and a mute flag. All four go through the Bundle and
 * Parcel paths, while URI parameters can set only the id, the path and the flag. saveDataToBundle
 * writes exactly the keys setDataFromBundle reads, with matching types.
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

public class SingleShortVideoPreviewStation extends BaseStation {

    /**
     * Builds an empty station and hands the parcel to the inherited setDataFromParcel; Android
     * requires this public static field named CREATOR.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<SingleShortVideoPreviewStation>() {
        public SingleShortVideoPreviewStation createFromParcel(Parcel parcel) {
            SingleShortVideoPreviewStation station = new SingleShortVideoPreviewStation();
            station.setDataFromParcel(parcel);
            return station;
        }

        public SingleShortVideoPreviewStation[] newArray(int size) {
            return new SingleShortVideoPreviewStation[size];
        }
    };
    private long messageId;/*消息id*/
    private String shortVideoLocalPath;/*视频路径*/
    private Serializable shortVideo;/*视频字段*/
    /**
     * No setter exists, so the flag comes only from a bundle, URI or parcel, and is false
     * otherwise.
     */
    private boolean isMute;/*是否静音*/

    /**
     * Setters return this, e.g. new
     * SingleShortVideoPreviewStation().setMessageId(id).setShortVideoLocalPath(p).
     */
    public SingleShortVideoPreviewStation setMessageId(long messageId) {
        this.messageId = messageId;
        return this;
    }

    public long getMessageId() {
        return messageId;
    }

    public SingleShortVideoPreviewStation setShortVideoLocalPath(String shortVideoLocalPath) {
        this.shortVideoLocalPath = shortVideoLocalPath;
        return this;
    }

    public String getShortVideoLocalPath() {
        return shortVideoLocalPath;
    }

    public SingleShortVideoPreviewStation setShortVideo(Serializable shortVideo) {
        this.shortVideo = shortVideo;
        return this;
    }

    public Serializable getShortVideo() {
        return shortVideo;
    }

    public boolean getIsMute() {
        return isMute;
    }

    @Override
    @CallSuper
    public void setDataFromBundle(Bundle data) {
        super.setDataFromBundle(data);
        // The primitive and string fields fall back to their current values when their keys are
        // missing.
        messageId = data.getLong("messageId", messageId);
        shortVideoLocalPath = data.getString("shortVideoLocalPath", shortVideoLocalPath);
        // No fallback here: a bundle lacking "shortVideo" sets the field to null, even if a setter
        // filled it earlier.
        shortVideo = data.getSerializable("shortVideo");
        isMute = data.getBoolean("isMute", isMute);
    }

    @Override
    @CallSuper
    public void setDataFromUri(final Uri uri, final UriParamsParser params) {
        super.setDataFromUri(uri, params);
        // shortVideo is not read from the URI and keeps its current value.
        messageId = params.optLong("messageId", messageId);
        shortVideoLocalPath = params.optString("shortVideoLocalPath", shortVideoLocalPath);
        isMute = params.optBoolean("isMute", isMute);
    }

    @CallSuper
    @Override
    protected void saveDataToBundle(Bundle dest) {
        super.saveDataToBundle(dest);
        dest.putLong("messageId", messageId);
        dest.putString("shortVideoLocalPath", shortVideoLocalPath);
        dest.putSerializable("shortVideo",shortVideo);
        dest.putBoolean("isMute", isMute);
    }
}
