package com.ixvirio.app.domain.model.forum;

/**
 * The user's forum profile: id, nickname, avatar, gender, lover, tag, since when together, and whether an admin, approved and a VIP.
 */
public class ForumUserInfo {

    private int uid;
    private String nickName;
    private String avatar;
    private int gender;
    private int loverId;
    private String tag;
    private long togetherTs;
    private boolean admin;
    private boolean pass;
    private boolean vip;
    private long registTs;

    public long getRegistTs() {
        return registTs;
    }

    public void setRegistTs(long registTs) {
        this.registTs = registTs;
    }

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

    @Override
    public String toString() {
        return "ForumUserInfo{uid=" + uid + ", nickName=" + nickName + ", gender=" + gender + "}";
    }
}
