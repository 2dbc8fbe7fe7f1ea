package com.ixvirio.app.data.entity.single;

import com.google.gson.annotations.SerializedName;

/**
 * How the user can prove who they are, as the server sends it.
 */
public class VerifyInfoEntity {

    @SerializedName("email_available")
    private boolean emailAvailable;
    @SerializedName("password_available")
    private boolean passwordAvailable;
    @SerializedName("phone_available")
    private boolean phoneAvailable;
    @SerializedName("qq_nickname")
    private String qqNickName;
    @SerializedName("sina_nickname")
    private String sinaNickname;
    @SerializedName("wechat_nickname")
    private String wechatNickName;
    @SerializedName("username_modified")
    private boolean usernameModified;
    @SerializedName("username_reset")
    private boolean usernameReset;

    public boolean isEmailAvailable() {
        return emailAvailable;
    }

    public void setEmailAvailable(boolean emailAvailable) {
        this.emailAvailable = emailAvailable;
    }

    public boolean isPasswordAvailable() {
        return passwordAvailable;
    }

    public void setPasswordAvailable(boolean passwordAvailable) {
        this.passwordAvailable = passwordAvailable;
    }

    public boolean isPhoneAvailable() {
        return phoneAvailable;
    }

    public void setPhoneAvailable(boolean phoneAvailable) {
        this.phoneAvailable = phoneAvailable;
    }

    public String getQqNickName() {
        return qqNickName;
    }

    public void setQqNickName(String qqNickName) {
        this.qqNickName = qqNickName;
    }

    public String getSinaNickname() {
        return sinaNickname;
    }

    public void setSinaNickname(String sinaNickname) {
        this.sinaNickname = sinaNickname;
    }

    public String getWechatNickName() {
        return wechatNickName;
    }

    public void setWechatNickName(String wechatNickName) {
        this.wechatNickName = wechatNickName;
    }

    public boolean isUsernameModified() {
        return usernameModified;
    }

    public void setUsernameModified(boolean usernameModified) {
        this.usernameModified = usernameModified;
    }

    public boolean isUsernameReset() {
        return usernameReset;
    }

    public void setUsernameReset(boolean usernameReset) {
        this.usernameReset = usernameReset;
    }
}
