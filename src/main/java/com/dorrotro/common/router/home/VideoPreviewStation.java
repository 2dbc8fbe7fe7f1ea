/*
 * Carries two string route parameters, a video path and a URL, for a base-station navigation
 * target. Both are restored from a Bundle or URI query under their key constants, each keeping its
 * current value when its key is absent. Both are saved back together after the base class writes
 * its own data.
 */
package com.dorrotro.common.router.home;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class VideoPreviewStation extends BaseStation {
    public static final String PARAM_STRING_VIDEO_PATH = "video_path"; // 视频地址
    public static final String PARAM_STRING_URL = "url";
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<VideoPreviewStation>() {
        @Override
        public VideoPreviewStation createFromParcel(Parcel in) {
            VideoPreviewStation station = new VideoPreviewStation();
            station.setDataFromParcel(in);
            return station;
        }

        @Override
        public VideoPreviewStation[] newArray(int size) {
            return new VideoPreviewStation[size];
        }
    };

    private String video_path;
    /**
     * Independent of video_path: either, both or neither may be set, since no method here checks
     * them against each other.
     */
    private String url;

    public VideoPreviewStation() {
		super();
	}

    public VideoPreviewStation setVideoPath(String video_path) {
        this.video_path = video_path;
        return this;
    }
    public String getVideoPath() {
        return this.video_path;
    }

    public VideoPreviewStation setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getUrl() {
        return this.url;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // getString also treats a key mapped to null as absent, so a saved null path does not
        // clear a path already set on the reader.
        this.video_path = bundle.getString(PARAM_STRING_VIDEO_PATH, this.video_path);
        this.url = bundle.getString(PARAM_STRING_URL, this.url);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        this.video_path = paramsParser.optString(PARAM_STRING_VIDEO_PATH, this.video_path);
        this.url = paramsParser.optString(PARAM_STRING_URL, this.url);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putString(PARAM_STRING_VIDEO_PATH, this.video_path);
        bundle.putString(PARAM_STRING_URL, this.url);
    }
}
