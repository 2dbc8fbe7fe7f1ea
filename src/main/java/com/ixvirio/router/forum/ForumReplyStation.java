/*
 * Carries the arguments for a forum reply screen through the router: a post id, the reply's id and
 * type, and the user being replied to. Values arrive from a Bundle or a parsed URI and leave
 * through saveDataToBundle under the same six keys, so each key read must match the key written.
 * Each hook calls the BaseStation version first and then handles its own fields. CREATOR rebuilds
 * an instance from a Parcel through the inherited setDataFromParcel.
 */
package com.ixvirio.router.forum;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

public class ForumReplyStation extends BaseStation {

    private int id;
    private int replyUserId;
    private int replyToId;
    private String replyToName;
    private int replyId;
    /**
     * Starts at 0 and stays 0 when neither the Bundle nor the URI supplies replyType.
     */
    private int replyType = 0;

    public ForumReplyStation setId(int id){
        this.id = id;
        return this;
    }
    public int getId() {
        return id;
    }

    public int getReplyUserId() {
        return replyUserId;
    }

    public int getReplyToId() {
        return replyToId;
    }

    public String getReplyToName() {
        return replyToName;
    }

    public ForumReplyStation setReplyId(int replyId){
        this.replyId = replyId;
        return this;
    }
    public int getReplyId() {
        return replyId;
    }

    public ForumReplyStation setReplyType(int replyType) {
        this.replyType = replyType;
        return this;
    }

    public int getReplyType() {
        return this.replyType;
    }

    /**
     * Each read passes the field's current value as the fallback, so a Bundle missing a key leaves
     * that field as it was. replyUserId, replyToId and replyToName have no setters, so they are
     * filled only here or from a URI.
     */
    @CallSuper
    public void setDataFromBundle(Bundle outState){
        super.setDataFromBundle(outState);
        id = outState.getInt("id", id);
        replyUserId = outState.getInt("replyUserId", replyUserId);
        replyToId = outState.getInt("replyToId", replyToId);
        replyToName = outState.getString("replyToName", replyToName);
        replyId = outState.getInt("replyId", replyId);
        replyType = outState.getInt("replyType", replyType);

    }

    @CallSuper
    public void setDataFromUri(Uri uri, UriParamsParser parser){
        super.setDataFromUri(uri, parser);
        id = parser.optInt("id",id);
        replyUserId = parser.optInt("replyUserId",replyUserId);
        replyToId = parser.optInt("replyToId",replyToId);
        replyToName = parser.optString("replyToName",replyToName);
        replyId = parser.optInt("replyId",replyId);
        replyType = parser.optInt("replyType",replyType);
    }


    @CallSuper
    protected void saveDataToBundle(Bundle outState) {
        super.saveDataToBundle(outState);
        outState.putInt("id", id);
        outState.putInt("replyUserId", replyUserId);
        outState.putInt("replyToId", replyToId);
        outState.putString("replyToName", replyToName);
        outState.putInt("replyId", replyId);
        outState.putInt("replyType", replyType);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<ForumReplyStation>(){
        public ForumReplyStation createFromParcel(Parcel in){
            ForumReplyStation intent = new ForumReplyStation();
            intent.setDataFromParcel(in);
            return intent;
        }

        public ForumReplyStation[] newArray(int size){
            return new ForumReplyStation[size];
        }
    };
}
