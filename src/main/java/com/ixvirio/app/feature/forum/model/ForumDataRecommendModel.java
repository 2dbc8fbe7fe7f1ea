package com.ixvirio.app.feature.forum.model;

/**
 * A recommended user.
 */
public class ForumDataRecommendModel extends ForumDataBaseModel {
    private int userId;
    private String nickname;
    private int gender;
    private String avatar;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public int getDataType() {
        return FORUM_MODEL_TYPE_RECOMMEND;
    }
}
