package com.ixvirio.app.domain.model.forum;

import java.util.List;

/**
 * The author of a forum item.
 */
public class ForumDataAuthor {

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
}
