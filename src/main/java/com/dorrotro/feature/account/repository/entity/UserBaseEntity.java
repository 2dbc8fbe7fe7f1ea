package com.dorrotro.feature.account.repository.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Profile update body. Only the fields that are set are sent as changed: AccountApi.update lists
 * them in update_fields, so birthday and sex stay -1 when they are not meant to change.
 */
public class UserBaseEntity {
    @SerializedName("apns_token")
    private String apnsToken;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("birthday")
    private long birthday = -1L;
    @SerializedName("sex")
    private int sex = -1;
    @SerializedName("update_fields")
    private List<String> updateFields;

    public String getApnsToken() {
        return apnsToken;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getBirthday() {
        return birthday;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUpdateFields(List<String> updateFields) {
        this.updateFields = updateFields;
    }
}
