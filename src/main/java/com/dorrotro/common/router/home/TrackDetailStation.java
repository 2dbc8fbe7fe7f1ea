/*
 * Carries a single long track id as a route parameter for a base-station navigation target. It is
 * read from a Bundle or a URI query and written back to a Bundle under one shared key.
 */
package com.dorrotro.common.router.home;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class TrackDetailStation extends BaseStation {
    public static final String PARAM_LONG_TRACK_ID = "trackId"; // 轨迹id
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<TrackDetailStation>() {
        @Override
        public TrackDetailStation createFromParcel(Parcel in) {
            TrackDetailStation station = new TrackDetailStation();
            station.setDataFromParcel(in);
            return station;
        }

        @Override
        public TrackDetailStation[] newArray(int size) {
            return new TrackDetailStation[size];
        }
    };

    /**
     * Defaults to 0 on a new station, and the reads below keep it unless the key is present.
     */
    private long trackId;

    public TrackDetailStation() {
		super();
	}

    // 设置轨迹id
    public TrackDetailStation setTrackId(long trackId) {
        this.trackId = trackId;
        return this;
    }
    // 获取轨迹id
    public long getTrackId() {
        return this.trackId;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        this.trackId = bundle.getLong(PARAM_LONG_TRACK_ID, this.trackId);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        // optLong falls back to the current trackId. A URI whose trackId parameter parses as 42
        // sets 42, while one without the parameter leaves the earlier value, which is 0 on a fresh
        // station.
        this.trackId = paramsParser.optLong(PARAM_LONG_TRACK_ID, this.trackId);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putLong(PARAM_LONG_TRACK_ID, this.trackId);
    }
}
