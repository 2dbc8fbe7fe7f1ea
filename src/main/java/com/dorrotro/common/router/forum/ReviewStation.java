/*
 * Holds the arguments for opening a review screen: two Parcelable payloads, a flag, and three int
 * ids that start at -1. Values can be set through chained setters, read from a Bundle, read from a
 * parsed URI, or written to a Bundle, and each of those methods runs the BaseStation step before
 * touching its own fields. Only the Bundle path carries the two Parcelable fields; the URI path
 * reads just the flag and the ints. The key strings match TopicStation's, so both classes use the
 * same Bundle key names.
 */
package com.dorrotro.common.router.forum;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

/**
 * 描述：跳转内容审核模块
 */
public class ReviewStation extends BaseStation {

    public static final String PARAM_PARCELABLE_FORUM_DATA_TOPIC_MODEL = "forumDataTopicModel";
    public static final String PARAM_PARCELABLE_PACKET_COUNT_ENTITY = "packetCountEntity";
    public static final String PARAM_BOOLEAN_SHOW_SPECIAL_COMMENT = "showSpecialComment";
    public static final String PARAM_INT_SPECIAL_UID = "specialUid";
    public static final String PARAM_INT_NOTIFY_ID = "notifyId";
    public static final String PARAM_INT_TOPIC_ID = "topic_id";

    /**
     * An empty instance is built first, so the field initialisers (the -1 ids) have already run
     * before the inherited setDataFromParcel works on it.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<ReviewStation>() {
        @Override
        public ReviewStation createFromParcel(Parcel in) {
            ReviewStation station = new ReviewStation();
            station.setDataFromParcel(in);
            return station;
        }
        @Override
        public ReviewStation[] newArray(int size) {
            return new ReviewStation[size];
        }
    };

    private Parcelable forumDataTopicModel; // 帖子实体对象
    private Parcelable packetCountEntity;   // 红包实体对象
    private boolean showSpecialComment;     // 是否显示专属评论
    /**
     * -1 marks an id that was not given; it stays until a setter, a bundle key or a URI parameter
     * supplies another value.
     */
    private int specialUid = -1;            // 专属评论用户id
    private int notifyId = -1;              // 通知id
    private int topic_id = -1;              // 帖子id

    public ReviewStation setForumDataTopicModel(Parcelable forumDataTopicModel) {
        this.forumDataTopicModel = forumDataTopicModel;
        return this;
    }

    public Parcelable getForumDataTopicModel() {
        return forumDataTopicModel;
    }

    public ReviewStation setPacketCountEntity(Parcelable packetCountEntity) {
        this.packetCountEntity = packetCountEntity;
        return this;
    }

    public Parcelable getPacketCountEntity() {
        return packetCountEntity;
    }

    public ReviewStation setShowSpecialComment(boolean showSpecialComment) {
        this.showSpecialComment = showSpecialComment;
        return this;
    }

    public boolean getShowSpecialComment() {
        return showSpecialComment;
    }

    public ReviewStation setSpecialUid(int specialUid) {
        this.specialUid = specialUid;
        return this;
    }

    public int getSpecialUid() {
        return specialUid;
    }

    public ReviewStation setNotifyId(int notifyId) {
        this.notifyId = notifyId;
        return this;
    }

    public int getNotifyId() {
        return notifyId;
    }

    public ReviewStation setTopicId(int topic_id) {
        this.topic_id = topic_id;
        return this;
    }

    public int getTopicId() {
        return topic_id;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // getParcelable takes no fallback, so a bundle without this key sets the field to null
        // even if a value was set earlier, unlike the primitive reads below, which keep their
        // earlier value.
        this.forumDataTopicModel = bundle.getParcelable(PARAM_PARCELABLE_FORUM_DATA_TOPIC_MODEL);
        this.packetCountEntity = bundle.getParcelable(PARAM_PARCELABLE_PACKET_COUNT_ENTITY);
        // Each primitive read passes the current value as default: e.g. with specialUid already 7
        // and no "specialUid" key, 7 is kept; with an empty bundle, notifyId and topic_id stay -1.
        this.showSpecialComment = bundle.getBoolean(PARAM_BOOLEAN_SHOW_SPECIAL_COMMENT, this.showSpecialComment);
        this.specialUid = bundle.getInt(PARAM_INT_SPECIAL_UID, this.specialUid);
        this.notifyId = bundle.getInt(PARAM_INT_NOTIFY_ID, this.notifyId);
        this.topic_id = bundle.getInt(PARAM_INT_TOPIC_ID, this.topic_id);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        // putParcelable accepts null, so an unset payload is written as a null entry and reads
        // back as null.
        bundle.putParcelable(PARAM_PARCELABLE_FORUM_DATA_TOPIC_MODEL, this.forumDataTopicModel);
        bundle.putParcelable(PARAM_PARCELABLE_PACKET_COUNT_ENTITY, this.packetCountEntity);
        bundle.putBoolean(PARAM_BOOLEAN_SHOW_SPECIAL_COMMENT, this.showSpecialComment);
        bundle.putInt(PARAM_INT_SPECIAL_UID, this.specialUid);
        bundle.putInt(PARAM_INT_NOTIFY_ID, this.notifyId);
        bundle.putInt(PARAM_INT_TOPIC_ID, this.topic_id);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        // The two Parcelable fields are not read here, so a URI-driven load leaves them unchanged,
        // null unless a setter or bundle filled them.
        this.showSpecialComment = paramsParser.optBoolean(PARAM_BOOLEAN_SHOW_SPECIAL_COMMENT, this.showSpecialComment);
        this.specialUid = paramsParser.optInt(PARAM_INT_SPECIAL_UID, this.specialUid);
        this.notifyId = paramsParser.optInt(PARAM_INT_NOTIFY_ID, this.notifyId);
        this.topic_id = paramsParser.optInt(PARAM_INT_TOPIC_ID, this.topic_id);
    }
}
