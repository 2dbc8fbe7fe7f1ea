/*
 * Carries a short video message, a mute flag and a video address to a preview screen. The message
 * travels only as a Parcelable, through a Bundle or the setter, while the mute flag and address
 * can also come from URI query parameters. saveDataToBundle writes all three. Readers keep current
 * values for missing keys, except for the message, which is replaced by whatever the Bundle holds.
 */
package com.dorrotro.common.router.chat;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class ShortVideoPreviewStation extends BaseStation {
    private Parcelable shortVideoMessage;//短视频消息
    private boolean isMute;//是否静音
    private String videoUri;//视频地址


    public static final String PARAM_PARCELABLE_SHORT_VIDEO_MESSAGE = "shortVideoMessage";
    public static final String PARAM_BOOLEAN_IS_MUTE = "isMute";
    public static final String PARAM_STRING_VIDEO_URI = "videoUri";


    public ShortVideoPreviewStation setShortVideoMessage(Parcelable param){
        this.shortVideoMessage = param;
        return this;
    }

    public Parcelable getShortVideoMessage(){
        return shortVideoMessage;
    }

    public ShortVideoPreviewStation setIsMute(boolean param){
        this.isMute = param;
        return this;
    }

    public boolean getIsMute(){
        return isMute;
    }

    public ShortVideoPreviewStation setVideoUri(String param){
        this.videoUri = param;
        return this;
    }

    public String getVideoUri(){
        return videoUri;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // No fallback here: a bundle without the key sets the message to null, while the next two
        // lines keep their current values when their keys are missing.
        this.shortVideoMessage = bundle.getParcelable(PARAM_PARCELABLE_SHORT_VIDEO_MESSAGE);
        this.isMute = bundle.getBoolean(PARAM_BOOLEAN_IS_MUTE, isMute);
        this.videoUri = bundle.getString(PARAM_STRING_VIDEO_URI, videoUri);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser parser) {
        super.setDataFromUri(uri, parser);
        // The message is not read from the URI, so after a link-only launch it stays at its
        // current value, which is null on a fresh station.
        this.isMute = parser.optBoolean(PARAM_BOOLEAN_IS_MUTE, isMute);
        this.videoUri = parser.optString(PARAM_STRING_VIDEO_URI, videoUri);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        // If no message was set, the key is still written, holding null.
        bundle.putParcelable(PARAM_PARCELABLE_SHORT_VIDEO_MESSAGE,this.shortVideoMessage);
        bundle.putBoolean(PARAM_BOOLEAN_IS_MUTE, this.isMute);
        bundle.putString(PARAM_STRING_VIDEO_URI,this.videoUri);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<ShortVideoPreviewStation>() {
        public ShortVideoPreviewStation createFromParcel(Parcel source) {
            ShortVideoPreviewStation parcelable = new ShortVideoPreviewStation();
            parcelable.setDataFromParcel(source);
            return parcelable;
        }

        @Override
        public ShortVideoPreviewStation[] newArray(int size) {
            return new ShortVideoPreviewStation[size];
        }
    };
}
