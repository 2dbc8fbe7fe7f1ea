package com.dorrotro.feature.account.repository.entity;

/**
 * What a third-party authorization (ShareSDK or Xiaomi) hands back. gender is 1 for male, 0 for
 * female and -1 when unknown.
 */
public class ThirdAuthData {
    private final String openId;
    private final String accessToken;
    private final String avatar;
    private final String userName;
    private final String extra;
    private final int gender;
    private final String unionId;

    public ThirdAuthData(String openId, String accessToken, String avatar, String userName,
                         String extra, int gender, String unionId) {
        this.openId = openId;
        this.accessToken = accessToken;
        this.avatar = avatar;
        this.userName = userName;
        this.extra = extra;
        this.gender = gender;
        this.unionId = unionId;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUserName() {
        return userName;
    }

    public int getGender() {
        return gender;
    }

    public String getUnionId() {
        return unionId;
    }

    @Override
    public String toString() {
        return "ThirdAuthData{openId=" + openId + ", userName=" + userName + ", gender=" + gender
                + ", unionId=" + unionId + ", extra=" + extra + "}";
    }
}
