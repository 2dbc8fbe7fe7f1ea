/*
 * Carries a forum event's identifiers and time bounds: a notification id, start and end timestamps
 * and an event id. Each of the four fields starts at -1 and is written by chained setters, a
 * Bundle or URI parameters. saveDataToBundle then saves them under the keys setDataFromBundle
 * reads. Missing keys keep whatever value the field already holds.
 */
package com.ixvirio.router.forum;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

public class ForumEventDetailStation extends BaseStation {

	/**
	 * -1 acts as the no-value default across all four fields; for example a Bundle holding only
	 * event_id = 7 yields event id 7 and leaves the other three at -1.
	 */
	private int notificationId = -1;
	private long eventStartTs = -1;
	private long eventEndTs = -1;
	/**
	 * The setter and getter are named EventId, but the Bundle and URI key is "event_id", and
	 * sources must use that spelling.
	 */
	private int event_id = -1;

	public ForumEventDetailStation setNotificationId(int notificationId) {
		this.notificationId = notificationId;
		return this;
	}

	public int getNotificationId() {
		return notificationId;
	}

	public ForumEventDetailStation setEventStartTs(long eventStartTs) {
		this.eventStartTs = eventStartTs;
		return this;
	}

	public long getEventStartTs() {
		return eventStartTs;
	}

	public ForumEventDetailStation setEventEndTs(long eventEndTs) {
		this.eventEndTs = eventEndTs;
		return this;
	}

	public ForumEventDetailStation setEventId(int eventId) {
		this.event_id = eventId;
		return this;
	}

	public int getEventId() {
		return event_id;
	}

	@Override
	@CallSuper
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);

        notificationId = bundle.getInt("notificationId", notificationId);
		eventStartTs = bundle.getLong("eventStartTs", eventStartTs);
		eventEndTs = bundle.getLong("eventEndTs", eventEndTs);
		event_id = bundle.getInt("event_id", event_id);
	}

    @Override
    @CallSuper
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
    	super.setDataFromUri(uri, paramsParser);

        notificationId = paramsParser.optInt("notificationId", notificationId);
		// The timestamps are read as long, so values beyond the int range pass through intact.
		eventStartTs = paramsParser.optLong("eventStartTs", eventStartTs);
		eventEndTs = paramsParser.optLong("eventEndTs", eventEndTs);
		event_id = paramsParser.optInt("event_id", event_id);
	}

    @Override
    @CallSuper
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);

        bundle.putInt("notificationId", notificationId);
		bundle.putLong("eventStartTs", eventStartTs);
		bundle.putLong("eventEndTs", eventEndTs);
		bundle.putInt("event_id", event_id);
	}

    public static final Parcelable.Creator CREATOR
            = new Parcelable.Creator<ForumEventDetailStation>() {
        @Override
        public ForumEventDetailStation createFromParcel(Parcel in) {
            ForumEventDetailStation instance = new ForumEventDetailStation();
            instance.setDataFromParcel(in);
            return instance;
        }

        @Override
        public ForumEventDetailStation[] newArray(int size) {
            return new ForumEventDetailStation[size];
        }
    };

}
