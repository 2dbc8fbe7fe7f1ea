/*
 * Holds one forum reply (its floor, ids, like count, divider and notify flags, the id and name of
 * the reply it answers, and the raw JSON) and carries it through an Android Parcel. writeToParcel
 * writes this class's own fields first and then the fields inherited from TopicBaseModel. The
 * Parcel constructor reads them back in exactly that order. Any field added, removed or reordered
 * on one side must be changed the same way on the other, or every later value is read into the
 * wrong field.
 */
package com.ixvirio.app.feature.forum.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 回复项数据模型
 *
 */
public class ForumReplyModel extends TopicBaseModel implements Parcelable {

    private int floor;

    private int replyId;

    /**
     * Starts at -1, not 0, until setFavorCount is called; the Parcel round trip keeps whatever
     * value it holds, -1 included.
     */
    private int favorCount = -1; //回复赞总数


    /**
     * Starts true, but a model built from a Parcel takes the written value instead, as does
     * isExist below.
     */
    private boolean hasDivider = true;

    private boolean notiLover; //是否通知TA

    private boolean isExist = true;   //是否存在 -- 通知TA使用


    // 回复二级回复字段
    private int replyToId;

    private String replyToName;

    private String originJson;    //原始json字符串

    public String getOriginJson() {
        return originJson;
    }

    public void setOriginJson(String originJson) {
        this.originJson = originJson;
    }

    public int getReplyToId() {
        return replyToId;
    }

    public void setReplyToId(int replyToId) {
        this.replyToId = replyToId;
    }

    public String getReplyToName() {
        return replyToName;
    }

    public void setReplyToName(String replyToName) {
        this.replyToName = replyToName;
    }

    public boolean isNotiLover() {
        return notiLover;
    }

    public void setNotiLover(boolean notiLover) {
        this.notiLover = notiLover;
    }

    public boolean hasDivider() {
        return hasDivider;
    }

    public void setHasDivider(boolean hasDivider) {
        this.hasDivider = hasDivider;
    }


    public int getReplyId() {
        return replyId;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    public boolean isExist() {
        return isExist;
    }

    public void setExist(boolean exist) {
        isExist = exist;
    }

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public int getFavorCount() {
        return favorCount;
    }

    public void setFavorCount(int favorCount) {
        this.favorCount = favorCount;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.floor);
        dest.writeInt(this.replyId);
        dest.writeInt(this.favorCount);
        // Booleans go out as one byte each, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.hasDivider ? (byte) 1 : (byte) 0);
        dest.writeByte(this.notiLover ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isExist ? (byte) 1 : (byte) 0);
        dest.writeInt(this.replyToId);
        dest.writeString(this.replyToName);
        dest.writeString(this.originJson);
        // From here on the fields are those declared in TopicBaseModel.
        dest.writeString(this.avatar);
        dest.writeString(this.name);
        // writeStringList marks a null list, so a null team comes back as null through
        // createStringArrayList.
        dest.writeStringList(this.team);
        dest.writeLong(this.time);
        dest.writeInt(this.type);
        dest.writeInt(this.sex);
        dest.writeString(this.adPic);
        dest.writeByte(this.isVIP ? (byte) 1 : (byte) 0);
        dest.writeString(this.text);
        dest.writeInt(this.ownerId);
        dest.writeByte(this.isFavor ? (byte) 1 : (byte) 0);
    }

    public ForumReplyModel() {
    }

    /**
     * Must read the same types in the same order as writeToParcel; reading an int where a byte was
     * written would shift every field after it.
     */
    protected ForumReplyModel(Parcel in) {
        this.floor = in.readInt();
        this.replyId = in.readInt();
        this.favorCount = in.readInt();
        this.hasDivider = in.readByte() != 0;
        this.notiLover = in.readByte() != 0;
        this.isExist = in.readByte() != 0;
        this.replyToId = in.readInt();
        this.replyToName = in.readString();
        this.originJson = in.readString();
        this.avatar = in.readString();
        this.name = in.readString();
        this.team = in.createStringArrayList();
        this.time = in.readLong();
        this.type = in.readInt();
        this.sex = in.readInt();
        this.adPic = in.readString();
        this.isVIP = in.readByte() != 0;
        this.text = in.readString();
        this.ownerId = in.readInt();
        this.isFavor = in.readByte() != 0;
    }

    /**
     * Used by the Android framework to rebuild the model from a Parcel and to create typed arrays
     * of it.
     */
    public static final Creator<ForumReplyModel> CREATOR = new Creator<ForumReplyModel>() {
        @Override
        public ForumReplyModel createFromParcel(Parcel source) {
            return new ForumReplyModel(source);
        }

        @Override
        public ForumReplyModel[] newArray(int size) {
            return new ForumReplyModel[size];
        }
    };
}
