package com.dorrotro.feature.account.repository.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Request body that binds a phone to a third-party account and signs in; serialized by gson, so
 * the SerializedName keys are the request parameters.
 */
public class ThirdEntity {
    @SerializedName("apns_token")
    private String apnsToken;
    @SerializedName("phone")
    private String phone;
    @SerializedName("third_nickname")
    private String thirdNickname;
    @SerializedName("third_open_id")
    private String thirdOpenId;
    @SerializedName("union_id")
    private String unionId;
    @SerializedName("third_token")
    private String thirdToken;
    @SerializedName("third_type")
    private int thirdType;
    @SerializedName("sid")
    private String sid;
    @SerializedName("verify_type")
    private int verifyType;

    public void setApnsToken(String apnsToken) {
        this.apnsToken = apnsToken;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setThirdNickname(String thirdNickname) {
        this.thirdNickname = thirdNickname;
    }

    public void setThirdOpenId(String thirdOpenId) {
        this.thirdOpenId = thirdOpenId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setThirdToken(String thirdToken) {
        this.thirdToken = thirdToken;
    }

    public void setThirdType(int thirdType) {
        this.thirdType = thirdType;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setVerifyType(int verifyType) {
        this.verifyType = verifyType;
    }
}
