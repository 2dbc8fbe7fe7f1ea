/*
 * Route parameter holder for a news item, identified by a long trackId and optionally carrying the
 * full Serializable trackObject. The id goes through both Bundle and URI, while the object is only
 * written to and read from a Bundle.
 */
package com.dorrotro.common.router.home;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

import java.io.Serializable;

public class NewsDetailStation extends BaseStation {

    /**
     * 事件的 id
     */
    public static final String PARAM_LONG_TRACK_ID = "trackId";

    /**
     * Defaults to 0 when never set; a URI or bundle without "trackId" leaves that 0 in place on a
     * fresh instance.
     */
    private long trackId;

    public NewsDetailStation setTrackId(long trackId) {
        this.trackId = trackId;
        return this;
    }

    public long getTrackId() {
        return trackId;
    }

    /**
     * 新闻的Bean对象--TrackObject
     * 在Uri传值时无效，会丢失
     */
    public static final String PARAM_SERIALIZABLE_TRACK_OBJECT = "trackObject";

    private Serializable trackObject;

    public NewsDetailStation setTrackObject(Serializable trackObject) {
        this.trackObject = trackObject;
        return this;
    }

    public Serializable getTrackObject() {
        return trackObject;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        trackId = bundle.getLong(PARAM_LONG_TRACK_ID, trackId);
        // No fallback, so a bundle that carries only the id leaves trackObject null even if it was
        // set before.
        trackObject = bundle.getSerializable(PARAM_SERIALIZABLE_TRACK_OBJECT);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        // Uses optLong, so the value is taken as a long, matching putLong in saveDataToBundle.
        trackId = paramsParser.optLong(PARAM_LONG_TRACK_ID, trackId);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putLong(PARAM_LONG_TRACK_ID, trackId);
        bundle.putSerializable(PARAM_SERIALIZABLE_TRACK_OBJECT, trackObject);
    }

    public static final Parcelable.Creator<NewsDetailStation> CREATOR = new Parcelable.Creator<NewsDetailStation>() {
        @Override
        public NewsDetailStation createFromParcel(Parcel source) {
            NewsDetailStation bean = new NewsDetailStation();
            bean.setDataFromParcel(source);
            return bean;
        }

        @Override
        public NewsDetailStation[] newArray(int size) {
            return new NewsDetailStation[size];
        }
    };
}
