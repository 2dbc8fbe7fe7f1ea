/*
 * Holds the arguments for opening a topic screen: two Parcelable payloads, a show-special-comment
 * flag, and three int ids defaulting to -1. Callers fill it through chained setters, a Bundle or a
 * parsed URI, and it writes itself back into a Bundle; every one of these methods calls the
 * BaseStation version first. Bundles carry all six values, while URIs carry only the flag and the
 * three ints. Key names are shared with ReviewStation.
 */
package com.dorrotro.common.router.forum;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

/**
 * 描述：跳转帖子模块
 */
public class TopicStation extends BaseStation {

    public static final String PARAM_PARCELABLE_FORUM_DATA_TOPIC_MODEL = "forumDataTopicModel";
    public static final String PARAM_PARCELABLE_PACKET_COUNT_ENTITY = "packetCountEntity";
    public static final String PARAM_BOOLEAN_SHOW_SPECIAL_COMMENT = "showSpecialComment";
    public static final String PARAM_INT_SPECIAL_UID = "specialUid";
    public static final String PARAM_INT_NOTIFY_ID = "notifyId";
    public static final String PARAM_INT_TOPIC_ID = "topic_id";

    /**
     * Starts from a fresh instance so field defaults apply, then hands the Parcel to the inherited
     * setDataFromParcel.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<TopicStation>() {
        @Override
        public TopicStation createFromParcel(Parcel in) {
            TopicStation station = new TopicStation();
            station.setDataFromParcel(in);
            return station;
        }
        @Override
        public TopicStation[] newArray(int size) {
            return new TopicStation[size];
        }
    };

    private Parcelable forumDataTopicModel; // 帖子实体对象
    private Parcelable packetCountEntity;   // 红包实体对象
    private boolean showSpecialComment;     // 是否显示专属评论
    /**
     * Default -1 means no id was supplied; reads that find no key leave it at -1.
     */
    private int specialUid = -1;            // 专属评论用户id
    private int notifyId = -1;              // 通知id
    private int topic_id = -1;              // 帖子id

    public TopicStation setForumDataTopicModel(Parcelable forumDataTopicModel) {
        this.forumDataTopicModel = forumDataTopicModel;
        return this;
    }

    public Parcelable getForumDataTopicModel() {
        return forumDataTopicModel;
    }

    public TopicStation setPacketCountEntity(Parcelable packetCountEntity) {
        this.packetCountEntity = packetCountEntity;
        return this;
    }

    public Parcelable getPacketCountEntity() {
        return packetCountEntity;
    }

    public TopicStation setShowSpecialComment(boolean showSpecialComment) {
        this.showSpecialComment = showSpecialComment;
        return this;
    }

    public boolean getShowSpecialComment() {
        return showSpecialComment;
    }

    public TopicStation setSpecialUid(int specialUid) {
        this.specialUid = specialUid;
        return this;
    }

    public int getSpecialUid() {
        return specialUid;
    }

    public TopicStation setNotifyId(int notifyId) {
        this.notifyId = notifyId;
        return this;
    }

    public int getNotifyId() {
        return notifyId;
    }

    public TopicStation setTopicId(int topic_id) {
        this.topic_id = topic_id;
        return this;
    }

    public int getTopicId() {
        return topic_id;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // No fallback here: a missing key yields null and replaces any payload set earlier,
        // whereas the int and boolean reads below keep the earlier value.
        this.forumDataTopicModel = bundle.getParcelable(PARAM_PARCELABLE_FORUM_DATA_TOPIC_MODEL);
        this.packetCountEntity = bundle.getParcelable(PARAM_PARCELABLE_PACKET_COUNT_ENTITY);
        // getBoolean and getInt return the current field when the key is absent or holds another
        // type; e.g. an empty bundle leaves showSpecialComment false and all three ids at -1.
        this.showSpecialComment = bundle.getBoolean(PARAM_BOOLEAN_SHOW_SPECIAL_COMMENT, this.showSpecialComment);
        this.specialUid = bundle.getInt(PARAM_INT_SPECIAL_UID, this.specialUid);
        this.notifyId = bundle.getInt(PARAM_INT_NOTIFY_ID, this.notifyId);
        this.topic_id = bundle.getInt(PARAM_INT_TOPIC_ID, this.topic_id);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        // Writes every field, including null payloads, so a later setDataFromBundle with this
        // bundle restores the same six values.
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
        // Payloads cannot come from a URI, so only these four fields change here; e.g. a link
        // giving topic_id 5 and nothing else sets topic_id to 5 and leaves the other three at
        // their current values.
        this.showSpecialComment = paramsParser.optBoolean(PARAM_BOOLEAN_SHOW_SPECIAL_COMMENT, this.showSpecialComment);
        this.specialUid = paramsParser.optInt(PARAM_INT_SPECIAL_UID, this.specialUid);
        this.notifyId = paramsParser.optInt(PARAM_INT_NOTIFY_ID, this.notifyId);
        this.topic_id = paramsParser.optInt(PARAM_INT_TOPIC_ID, this.topic_id);
    }
}
