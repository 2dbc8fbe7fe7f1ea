package com.ixvirio.app.data.entity.forum;

import com.google.gson.annotations.SerializedName;

/**
 * The user's forum profile as the server sends it.
 */
public class ForumUserInfoEntity {

    @SerializedName("uid")
    private int uid;
    @SerializedName("nickname")
    private String nickName;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("gender")
    private int gender;
    @SerializedName("lover_id")
    private int loverId;
    @SerializedName("tag")
    private String tag;
    @SerializedName("together_ts")
    private long togetherTs;
    @SerializedName("is_admin")
    private boolean admin;
    @SerializedName("is_pass")
    private boolean pass;
    @SerializedName("is_vip")
    private boolean vip;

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

    public int getLoverId() {
        return loverId;
    }

    public void setLoverId(int loverId) {
        this.loverId = loverId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public long getTogetherTs() {
        return togetherTs;
    }

    public void setTogetherTs(long togetherTs) {
        this.togetherTs = togetherTs;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public boolean isPass() {
        return pass;
    }

    public void setPass(boolean pass) {
        this.pass = pass;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }
}
