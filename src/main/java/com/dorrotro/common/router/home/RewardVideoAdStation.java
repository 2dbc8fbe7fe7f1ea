/*
 * Route parameter holder for a video ad: a remote URL, a local file path and a jump target. The
 * two strings move through Bundles and URIs alike, while the Parcelable jump target goes only
 * through saveDataToBundle and setDataFromBundle.
 */
package com.dorrotro.common.router.home;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class RewardVideoAdStation extends BaseStation {

    /**
     * 视频广告url
     */
    public static final String PARAM_STRING_VIDEO_URL = "video_url";

    /**
     * Field names use underscores while the public accessors are getVideoUrl and setVideoUrl; the
     * Bundle and URI key is the literal "video_url".
     */
    private String video_url;

    public RewardVideoAdStation setVideoUrl(String video_url) {
        this.video_url = video_url;
        return this;
    }

    public String getVideoUrl() {
        return video_url;
    }

    /**
     * 视频广告本地 path
     */
    public static final String PARAM_STRING_VIDEO_PATH = "video_path";

    /**
     * Both strings start null; a path and a URL may be set independently, and nothing here
     * requires either one.
     */
    private String video_path;

    public RewardVideoAdStation setVideoPath(String video_path) {
        this.video_path = video_path;
        return this;
    }

    public String getVideoPath() {
        return video_path;
    }

    /**
     * 跳转到目标页面
     */
    public static final String PARAM_PARCELABLE_JUMP_STATION = "jumpStation";

    private Parcelable jumpStation;

    public RewardVideoAdStation setJumpStation(Parcelable jumpStation) {
        this.jumpStation = jumpStation;
        return this;
    }

    public Parcelable getJumpStation() {
        return jumpStation;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // getString with the field as fallback returns the current value when the key is missing
        // or mapped to null, so a saved null does not overwrite a value set earlier.
        video_url = bundle.getString(PARAM_STRING_VIDEO_URL, video_url);
        video_path = bundle.getString(PARAM_STRING_VIDEO_PATH, video_path);
        // Read without a fallback, so a missing key clears the jump target.
        jumpStation = bundle.getParcelable(PARAM_PARCELABLE_JUMP_STATION);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        // Same fallback rule as the Bundle path; the jump target is not read from the URI and
        // keeps its current value.
        video_url = paramsParser.optString(PARAM_STRING_VIDEO_URL, video_url);
        video_path = paramsParser.optString(PARAM_STRING_VIDEO_PATH, video_path);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putString(PARAM_STRING_VIDEO_URL, video_url);
        bundle.putString(PARAM_STRING_VIDEO_PATH, video_path);
        bundle.putParcelable(PARAM_PARCELABLE_JUMP_STATION, jumpStation);
    }

    public static final Parcelable.Creator<RewardVideoAdStation> CREATOR = new Parcelable.Creator<RewardVideoAdStation>() {
        @Override
        public RewardVideoAdStation createFromParcel(Parcel source) {
            RewardVideoAdStation bean = new RewardVideoAdStation();
            bean.setDataFromParcel(source);
            return bean;
        }

        @Override
        public RewardVideoAdStation[] newArray(int size) {
            return new RewardVideoAdStation[size];
        }
    };
}
