package com.dorrotro.feature.account.repository.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Registration request body; serialized by gson, so the SerializedName keys are the request
 * parameters. sid is the session id that the verified code gave.
 */
public class RegisterEntity {
    @SerializedName("third_type")
    private int thirdType;
    @SerializedName("third_open_id")
    private String thirdOpenId;
    @SerializedName("third_token")
    private String thirdToken;
    @SerializedName("union_id")
    private String unionId;
    @SerializedName("phone")
    private String phone;
    @SerializedName("sid")
    private String sid;
    @SerializedName("verify_code")
    private String verifyCode;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("sex")
    private int sex;
    @SerializedName("password")
    private String password;
    /**
     * 邀请码
     */
    @SerializedName("code")
    private String code;
    @SerializedName("imei")
    private String imei;
    @SerializedName("mac")
    private String mac;
    @SerializedName("oaid")
    private String oaid;

    public void setThirdType(int thirdType) {
        this.thirdType = thirdType;
    }

    public void setThirdOpenId(String thirdOpenId) {
        this.thirdOpenId = thirdOpenId;
    }

    public void setThirdToken(String thirdToken) {
        this.thirdToken = thirdToken;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    @Override
    public String toString() {
        return "RegisterEntity{phone=" + phone + ", nickname=" + nickname + ", sex=" + sex
                + ", thirdType=" + thirdType + "}";
    }
}
