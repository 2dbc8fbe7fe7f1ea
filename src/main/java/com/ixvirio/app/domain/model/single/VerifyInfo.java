package com.ixvirio.app.domain.model.single;

/**
 * How the user can prove who they are: whether an email, a password or a phone is set, the
 * nicknames of the bound QQ, Weibo and WeChat accounts, and whether the user name was changed or
 * may be reset.
 */
public class VerifyInfo {

    private boolean emailAvailable;
    private boolean passwordAvailable;
    private boolean phoneAvailable;
    private String qqNickname;
    private String sinaNickname;
    private String wechatNickname;
    private boolean usernameModified;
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

    public String getQqNickname() {
        return qqNickname;
    }

    public void setQqNickName(String qqNickname) {
        this.qqNickname = qqNickname;
    }

    public String getSinaNickname() {
        return sinaNickname;
    }

    public void setSinaNickname(String sinaNickname) {
        this.sinaNickname = sinaNickname;
    }

    public String getWechatNickname() {
        return wechatNickname;
    }

    public void setWechatNickName(String wechatNickname) {
        this.wechatNickname = wechatNickname;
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
