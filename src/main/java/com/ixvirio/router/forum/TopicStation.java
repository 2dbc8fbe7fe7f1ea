/*
 * Carries the arguments for a forum topic screen: the topic id, a notification id, a flag and a
 * user id for a special comment, and an optional Parcelable topic model. The Bundle hooks move all
 * five values, but setDataFromUri reads only the four primitive ones, so a station built from a
 * URI keeps whatever model it already held. Each hook runs the BaseStation version first.
 */
package com.ixvirio.router.forum;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

public class TopicStation extends BaseStation {

    private boolean showSpecialComment;
    /**
     * specialUid, notifyId and topic_id start at -1 and stay -1 when no setter, Bundle key or URI
     * key supplies them.
     */
    private int specialUid = -1;
    /**
     * Any Parcelable may be stored here. It travels only through a Bundle, never through a URI.
     */
    private Parcelable forumDataTopicModel;
    /**
     * Has no setter, so it is filled only by setDataFromBundle or setDataFromUri.
     */
    private int notifyId = -1;
    private int topic_id = -1;

    public TopicStation setShowSpecialComment(boolean is) {
        this.showSpecialComment = is;
        return this;
    }

    public boolean getShowSpecialComment() {
        return showSpecialComment;
    }

    public TopicStation setSpecialUid(int uid){
        this.specialUid = uid;
        return this;
    }

    public int getSpecialUid(){
        return specialUid;
    }
    public TopicStation setForumDataTopicModel(Parcelable parcelable){
        this.forumDataTopicModel = parcelable;
        return this;
    }
    public Parcelable getForumDataTopicModel(){
        return forumDataTopicModel;
    }

    public int getNotifyId(){
        return notifyId;
    }

    public TopicStation setTopicId(int topic_id){
        this.topic_id = topic_id;
        return this;
    }

    public int getTopicId(){
        return topic_id;
    }

    @CallSuper
    public void setDataFromBundle(Bundle outState){
        super.setDataFromBundle(outState);
        showSpecialComment = outState.getBoolean("showSpecialComment", showSpecialComment);
        specialUid = outState.getInt("specialUid", specialUid);
        // Unlike the other reads, this one has no fallback. A Bundle without forumDataTopicModel
        // sets the field to null even if a model was set earlier.
        forumDataTopicModel = outState.getParcelable("forumDataTopicModel");
        notifyId = outState.getInt("notifyId", notifyId);
        topic_id = outState.getInt("topic_id", topic_id);
    }

    @CallSuper
    public void setDataFromUri(Uri uri, UriParamsParser parser){
        super.setDataFromUri(uri, parser);
        showSpecialComment = parser.optBoolean("showSpecialComment",showSpecialComment);
        specialUid = parser.optInt("specialUid",specialUid);
        notifyId = parser.optInt("notifyId", notifyId);
        topic_id = parser.optInt("topic_id", topic_id);
    }


    @CallSuper
    protected void saveDataToBundle(Bundle outState) {
        super.saveDataToBundle(outState);
        outState.putBoolean("showSpecialComment", showSpecialComment);
        outState.putInt("specialUid", specialUid);
        outState.putParcelable("forumDataTopicModel", forumDataTopicModel);
        outState.putInt("notifyId", notifyId);
        outState.putInt("topic_id", topic_id);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<TopicStation>(){
        public TopicStation createFromParcel(Parcel in){
            TopicStation intent = new TopicStation();
            intent.setDataFromParcel(in);
            return intent;
        }

        public TopicStation[] newArray(int size){
            return new TopicStation[size];
        }
    };
}
