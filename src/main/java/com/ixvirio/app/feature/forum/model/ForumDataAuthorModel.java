package com.ixvirio.app.feature.forum.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

/**
 * The author of a forum item: face, name, sex, tags and marks.
 */
public class ForumDataAuthorModel implements Parcelable {
    private int uid;
    private String nickName;
    private String avatar;
    private int gender;
    private List<String> tag;
    private boolean admin;
    private boolean vip;
    private boolean newVip;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public List<String> getTag() {
        return tag;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public boolean isNewVip() {
        return newVip;
    }

    public void setNewVip(boolean newVip) {
        this.newVip = newVip;
    }

    public ForumDataAuthorModel() {
    }

    protected ForumDataAuthorModel(Parcel in) {
        uid = in.readInt();
        nickName = in.readString();
        avatar = in.readString();
        gender = in.readInt();
        tag = in.createStringArrayList();
        admin = in.readByte() != 0;
        vip = in.readByte() != 0;
        newVip = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(uid);
        dest.writeString(nickName);
        dest.writeString(avatar);
        dest.writeInt(gender);
        dest.writeStringList(tag);
        dest.writeByte(admin ? (byte) 1 : (byte) 0);
        dest.writeByte(vip ? (byte) 1 : (byte) 0);
        dest.writeByte(newVip ? (byte) 1 : (byte) 0);
    }

    public static final Creator<ForumDataAuthorModel> CREATOR = new Creator<ForumDataAuthorModel>() {
        @Override
        public ForumDataAuthorModel createFromParcel(Parcel source) {
            return new ForumDataAuthorModel(source);
        }

        @Override
        public ForumDataAuthorModel[] newArray(int size) {
            return new ForumDataAuthorModel[size];
        }
    };
}
