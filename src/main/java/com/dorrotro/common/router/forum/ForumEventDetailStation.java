/*
 * A router station that carries four numbers next to BaseStation's data: a notification id, start
 * and end timestamps, and an event id. Each field starts at -1. The Bundle and URI readers pass
 * the current value as the fallback, so -1 survives for any key that is not supplied.
 * saveDataToBundle writes all four, including the -1 values, so they round-trip unchanged.
 */
package com.dorrotro.common.router.forum;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class ForumEventDetailStation extends BaseStation {

    public static final String PARAM_INT_NOTIFICATION_ID ="notificationId";
    public static final String PARAM_LONG_EVENT_START_TS = "eventStartTs";
    public static final String PARAM_LONG_EVENT_END_TS = "eventEndTs";
    /**
     * Uses snake case, while ForumRepliesStation uses "eventId"; a Bundle or link meant for one
     * station does not set the other's event id.
     */
    public static final String PARAM_INT_EVENT_ID = "event_id";

    /**
     * -1 marks a value that was not provided; a caller can only tell "unset" from a real id of -1
     * by this convention.
     */
    private int notificationId = -1;
    /**
     * Both timestamps are longs and are passed through without any check that the start comes
     * before the end.
     */
    private long eventStartTs = -1;
    private long eventEndTs = -1;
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

    public long getEventEndTs() {
        return eventEndTs;
    }

    /**
     * Stores into event_id, which is saved and read under the key "event_id".
     */
    public ForumEventDetailStation setEventId(int event_id) {
        this.event_id = event_id;
        return this;
    }

    public int getEventId() {
        return event_id;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // Each getter keeps the current value when its key is missing; e.g. a Bundle holding only
        // eventStartTs leaves the other three at -1.
        notificationId = bundle.getInt(PARAM_INT_NOTIFICATION_ID, notificationId);
        eventStartTs = bundle.getLong(PARAM_LONG_EVENT_START_TS, eventStartTs);
        eventEndTs = bundle.getLong(PARAM_LONG_EVENT_END_TS, eventEndTs);
        event_id = bundle.getInt(PARAM_INT_EVENT_ID, event_id);
    }

    @Override
    public void setDataFromUri(Uri rawData, UriParamsParser paramsParser) {
        super.setDataFromUri(rawData, paramsParser);
        notificationId = paramsParser.optInt(PARAM_INT_NOTIFICATION_ID, notificationId);
        // optLong keeps the current timestamp when the URI lacks the parameter, so a link may set
        // just one end of the range.
        eventStartTs = paramsParser.optLong(PARAM_LONG_EVENT_START_TS, eventStartTs);
        eventEndTs = paramsParser.optLong(PARAM_LONG_EVENT_END_TS, eventEndTs);
        event_id = paramsParser.optInt(PARAM_INT_EVENT_ID, event_id);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        // Writes all four fields every time, so a later read returns -1 rather than falling back
        // for any field that was never set.
        bundle.putInt(PARAM_INT_NOTIFICATION_ID, notificationId);
        bundle.putLong(PARAM_LONG_EVENT_START_TS, eventStartTs);
        bundle.putLong(PARAM_LONG_EVENT_END_TS, eventEndTs);
        bundle.putInt(PARAM_INT_EVENT_ID, event_id);
    }

    /**
     * Restores this subclass from a Parcel by filling a blank instance through setDataFromParcel.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<ForumEventDetailStation>() {
        @Override
        public ForumEventDetailStation createFromParcel(Parcel source) {
            ForumEventDetailStation station = new ForumEventDetailStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public ForumEventDetailStation[] newArray(int size) {
            return new ForumEventDetailStation[size];
        }
    };
}
