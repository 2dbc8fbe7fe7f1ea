/*
 * Carries a forum topic's id, an event id and a list of hot reply ids to a replies screen. The two
 * ints can come from setters, a Bundle or URI parameters, while the list travels only by setter
 * and Bundle. saveDataToBundle writes all three under the keys that setDataFromBundle reads.
 */
package com.ixvirio.router.forum;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

import java.util.ArrayList;

public class ForumRepliesStation extends BaseStation {

	private int eventId = -1;
	private int topicId = -1;
	/**
	 * Null until set; the setter stores the caller's list by reference, so later changes by the
	 * caller show through.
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
	@CallSuper
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);

        eventId = bundle.getInt("eventId", eventId);
	    topicId = bundle.getInt("topicId", topicId);
	    // No default is passed, so a Bundle without "hotReplyIds" resets the list to null even if
	    // the setter supplied one.
	    hotReplyIds = bundle.getIntegerArrayList("hotReplyIds");
    }

    @Override
    @CallSuper
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
    	super.setDataFromUri(uri, paramsParser);

	    // Only the two ints are taken from the URI; the list keeps whatever it held.
	    eventId = paramsParser.optInt("eventId", eventId);
	    topicId = paramsParser.optInt("topicId", topicId);
	}

    @Override
    @CallSuper
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);

        bundle.putInt("eventId", eventId);
	    bundle.putInt("topicId", topicId);
	    bundle.putIntegerArrayList("hotReplyIds", hotReplyIds);
	}

    public static final Parcelable.Creator CREATOR
            = new Parcelable.Creator<ForumRepliesStation>() {
        @Override
        public ForumRepliesStation createFromParcel(Parcel in) {
            ForumRepliesStation instance = new ForumRepliesStation();
            instance.setDataFromParcel(in);
            return instance;
        }

        @Override
        public ForumRepliesStation[] newArray(int size) {
            return new ForumRepliesStation[size];
        }
    };

}
