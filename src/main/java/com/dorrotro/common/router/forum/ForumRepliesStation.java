/*
 * A router station that carries an event id, a topic id and a list of hot reply ids next to
 * BaseStation's data. The two ids start at -1 and are restored from a Bundle or URI with the
 * current value as fallback. The list travels only through a Bundle or Parcel, because the URI
 * reader does not touch it. saveDataToBundle writes all three under their keys.
 */
package com.dorrotro.common.router.forum;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

import java.util.ArrayList;

public class ForumRepliesStation extends BaseStation {

    /**
     * Camel case here, while ForumEventDetailStation stores its event id under "event_id".
     */
    public static final String PARAM_INT_EVENT_ID = "eventId";
    public static final String PARAM_INT_TOPIC_ID = "topicId";
    public static final String PARAM_INTEGERARRAYLIST_HOT_REPLY_IDS = "hotReplyIds";

    private int eventId = -1;
    private int topicId = -1;
    /**
     * Null unless set or read from a Bundle; the setter and getter hand over the caller's list by
     * reference.
     */
    private ArrayList<Integer> hotReplyIds;

    public ForumRepliesStation setEventId(int eventId) {
        this.eventId = eventId;
        return this;
    }

    public int getEventId() {
        return eventId;
    }

    public ForumRepliesStation setTopicId(int topicId) {
        this.topicId = topicId;
        return this;
    }

    public int getTopicId() {
        return topicId;
    }

    public ForumRepliesStation setHotReplyIds(ArrayList<Integer> hotReplyIds) {
        this.hotReplyIds = hotReplyIds;
        return this;
    }

    public ArrayList<Integer> getHotReplyIds() {
        return hotReplyIds;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        eventId = bundle.getInt(PARAM_INT_EVENT_ID, eventId);
        topicId = bundle.getInt(PARAM_INT_TOPIC_ID, topicId);
        // getIntegerArrayList has no fallback, so a Bundle without the key sets the list to null,
        // discarding one set before.
        hotReplyIds = bundle.getIntegerArrayList(PARAM_INTEGERARRAYLIST_HOT_REPLY_IDS);
    }

    @Override
    public void setDataFromUri(Uri rawData, UriParamsParser paramsParser) {
        super.setDataFromUri(rawData, paramsParser);
        eventId = paramsParser.optInt(PARAM_INT_EVENT_ID, eventId);
        // Only the two ids come from a URI; the list keeps its prior value.
        topicId = paramsParser.optInt(PARAM_INT_TOPIC_ID, topicId);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putInt(PARAM_INT_EVENT_ID, eventId);
        bundle.putInt(PARAM_INT_TOPIC_ID, topicId);
        // A null list is stored as null, and the next Bundle read returns it as null again.
        bundle.putIntegerArrayList(PARAM_INTEGERARRAYLIST_HOT_REPLY_IDS, hotReplyIds);
    }

    /**
     * Makes this subclass from a Parcel by filling an empty instance through setDataFromParcel.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<ForumRepliesStation>() {
        @Override
        public ForumRepliesStation createFromParcel(Parcel source) {
            ForumRepliesStation station = new ForumRepliesStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public ForumRepliesStation[] newArray(int size) {
            return new ForumRepliesStation[size];
        }
    };
}
