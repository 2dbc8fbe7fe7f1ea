/*
 * A router station that describes a reply target with five ints and a name, next to BaseStation's
 * data. The fields are set fluently, saved to a Bundle, and restored from a Bundle or URI
 * parameters, with the current value as fallback for each key. replyType picks one of the
 * REPLYTYPE constants and defaults to REPLYTYPE_TOPIC.
 */
package com.dorrotro.common.router.forum;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class ForumReplyStation extends BaseStation {

    public static final String PARAM_INT_ID = "id";
    public static final String PARAM_INT_REPLY_USER_ID ="replyUserId";
    public static final String PARAM_INT_REPLY_TO_ID ="replyToId";
    public static final String PARAM_STRING_REPLY_TO_NAME = "replyToName";
    public static final String PARAM_INT_REPLY_ID ="replyId";
    public static final String PARAM_INT_REPLY_TYPE ="replyType";

    /**
     * The five reply kinds are numbered 0 to 4; other code must read replyType against these
     * values.
     */
    public static final int REPLYTYPE_TOPIC = 0;
    public static final int REPLYTYPE_EVENT = 1;
    public static final int REPLYTYPE_KOL = 2;
    public static final int REPLYTYPE_TOPIC_REPORT = 3;
    public static final int REPLYTYPE_EVENT_REPORT = 4;

    /**
     * These ints start at 0, so 0 is what an unsupplied id looks like.
     */
    private int id;
    private int replyUserId;
    private int replyToId;
    private String replyToName;
    private int replyId;
    /**
     * Defaults to REPLYTYPE_TOPIC (0), which is also what a Bundle or URI without the key leaves
     * in place.
     */
    private int replyType = REPLYTYPE_TOPIC;

    public ForumReplyStation setId(int id) {
        this.id = id;
        return this;
    }

    public int getId() {
        return id;
    }

    public ForumReplyStation setReplyUserId(int replyUserId) {
        this.replyUserId = replyUserId;
        return this;
    }

    public int getReplyUserId() {
        return replyUserId;
    }

    public ForumReplyStation setReplyToId(int replyToId) {
        this.replyToId = replyToId;
        return this;
    }

    public int getReplyToId() {
        return replyToId;
    }

    public ForumReplyStation setReplyToName(String replyToName) {
        this.replyToName = replyToName;
        return this;
    }

    public String getReplyToName() {
        return replyToName;
    }

    public ForumReplyStation setReplyId(int replyId) {
        this.replyId = replyId;
        return this;
    }

    public int getReplyId() {
        return replyId;
    }

    /**
     * Accepts any int; nothing checks the value against the five REPLYTYPE constants.
     */
    public ForumReplyStation setReplyType(int replyType) {
        this.replyType = replyType;
        return this;
    }

    public int getReplyType() {
        return replyType;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        id = bundle.getInt(PARAM_INT_ID, id);
        replyUserId = bundle.getInt(PARAM_INT_REPLY_USER_ID, replyUserId);
        replyToId = bundle.getInt(PARAM_INT_REPLY_TO_ID, replyToId);
        // The two-argument getString keeps the current name when the key is missing or maps to
        // null.
        replyToName = bundle.getString(PARAM_STRING_REPLY_TO_NAME, replyToName);
        replyId = bundle.getInt(PARAM_INT_REPLY_ID, replyId);
        replyType = bundle.getInt(PARAM_INT_REPLY_TYPE, replyType);
    }

    @Override
    public void setDataFromUri(Uri rawData, UriParamsParser paramsParser) {
        super.setDataFromUri(rawData, paramsParser);
        id = paramsParser.optInt(PARAM_INT_ID, id);
        replyUserId = paramsParser.optInt(PARAM_INT_REPLY_USER_ID, replyUserId);
        replyToId = paramsParser.optInt(PARAM_INT_REPLY_TO_ID, replyToId);
        replyToName = paramsParser.optString(PARAM_STRING_REPLY_TO_NAME, replyToName);
        replyId = paramsParser.optInt(PARAM_INT_REPLY_ID, replyId);
        // A number from a URI is stored as given; e.g. replyType=4 selects REPLYTYPE_EVENT_REPORT,
        // while 9 would be kept even though no constant matches it.
        replyType = paramsParser.optInt(PARAM_INT_REPLY_TYPE, replyType);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        // Writes all six fields every time, so unset ints round-trip as 0 and the name as null.
        bundle.putInt(PARAM_INT_ID, id);
        bundle.putInt(PARAM_INT_REPLY_USER_ID, replyUserId);
        bundle.putInt(PARAM_INT_REPLY_TO_ID, replyToId);
        bundle.putString(PARAM_STRING_REPLY_TO_NAME, replyToName);
        bundle.putInt(PARAM_INT_REPLY_ID, replyId);
        bundle.putInt(PARAM_INT_REPLY_TYPE, replyType);
    }

    /**
     * Recreates this subclass from a Parcel, with setDataFromParcel filling a blank instance.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<ForumReplyStation>() {
        @Override
        public ForumReplyStation createFromParcel(Parcel source) {
            ForumReplyStation station = new ForumReplyStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public ForumReplyStation[] newArray(int size) {
            return new ForumReplyStation[size];
        }
    };
}
