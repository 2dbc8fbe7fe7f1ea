/*
 * Holds a long trackId for a navigation target and moves it across a Bundle, URI parameters and a
 * Parcel. trackId starts at 0. Each loader first delegates to BaseStation and then keeps the
 * current value when the "trackId" key is absent.
 */
package com.ixvirio.router.home;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

public class TrackDetailStation extends BaseStation {
    private long trackId;

    /**
     * Chainable, because it returns this.
     */
    public TrackDetailStation setTrackId(long trackId) {
        this.trackId = trackId;
        return this;
    }

    public long getTrackId() {
        return trackId;
    }

    @Override
    @CallSuper
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        trackId = bundle.getLong("trackId", trackId);
    }

    @Override
    @CallSuper
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        // optLong gets the current trackId as its fallback. A URI without trackId therefore leaves
        // the value at 0 or at whatever was set earlier.
        trackId = paramsParser.optLong("trackId", trackId);
    }

    @Override
    @CallSuper
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putLong("trackId", trackId);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<TrackDetailStation>() {
        @Override
        public TrackDetailStation createFromParcel(Parcel source) {
            // Fields are filled only after construction, by the inherited setDataFromParcel.
            TrackDetailStation station  = new TrackDetailStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public TrackDetailStation[] newArray(int size) {
            return new TrackDetailStation[size];
        }
    };

}
