package com.ixvirio.app.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The user and the lover as the server sends them.
 */
public class UserEntity {

    @SerializedName("user_id")
    private int userId;
    @SerializedName("username")
    private String userName;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("email")
    private String email;
    @SerializedName("phone")
    private String phoneNum;
    @SerializedName("online_time")
    private int onlineTime;
    @SerializedName("lover_id")
    private int loverId;
    @SerializedName("lover_username")
    private String loverUserName;
    @SerializedName("lover_nickname")
    private String loverNickname;
    @SerializedName("lover_avatar")
    private String loverAvatar;
    @SerializedName("lover_email")
    private String loverEmail;
    @SerializedName("lover_phone")
    private String loverPhoneNum;
    @SerializedName("lover_online_time")
    private int loverOnlineTime;
    @SerializedName("couple_photo")
    private String couplePhotoUrl;
    @SerializedName("loved_time")
    private long lovedTime;
    @SerializedName("diamonds")
    private int diamonds;
    @SerializedName("coin")
    private int coin;
    @SerializedName("qq_nickname")
    private String qqNickname;
    @SerializedName("sina_nickname")
    private String sinaNickname;
    @SerializedName("wx_nickname")
    private String wxNickname;
    @SerializedName("lover_qq_nickname")
    private String loverQQNickname;
    @SerializedName("lover_sina_nickname")
    private String loverSinaNickname;
    @SerializedName("lover_wx_nickname")
    private String loverWXNickname;
    @SerializedName("em_username")
    private String emUsername;
    @SerializedName("em_password")
    private String emPassword;
    @SerializedName("em_lover_username")
    private String emLoverUsername;
    @SerializedName("first_together_ts")
    private long firstTogetherTs;
    @SerializedName("ip")
    private String ip;
    @SerializedName("lover_ip")
    private String loverIp;
    @SerializedName("regist_ts")
    private long registTs;
    @SerializedName("lover_regist_ts")
    private long loverRegistTs;
    @SerializedName("lover_device_jb")
    private String loverDeviceJb;
    @SerializedName("lover_device_os")
    private String loverDeviceOs;
    @SerializedName("lover_device_ver")
    private String loverDeviceVer;
    @SerializedName("lover_app_channel")
    private String loverAppChannel;
    @SerializedName("lover_app_ver")
    private String loverAppVer;
    @SerializedName("password_exist")
    private boolean passwordExist;
    @SerializedName("is_couple_username")
    private int isCoupleUserName;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public int getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(int onlineTime) {
        this.onlineTime = onlineTime;
    }

    public int getLoverId() {
        return loverId;
    }

    public void setLoverId(int loverId) {
        this.loverId = loverId;
    }

    public String getLoverUserName() {
        return loverUserName;
    }

    public void setLoverUserName(String loverUserName) {
        this.loverUserName = loverUserName;
    }

    public String getLoverNickname() {
        return loverNickname;
    }

    public void setLoverNickname(String loverNickname) {
        this.loverNickname = loverNickname;
    }

    public String getLoverAvatar() {
        return loverAvatar;
    }

    public void setLoverAvatar(String loverAvatar) {
        this.loverAvatar = loverAvatar;
    }

    public String getLoverEmail() {
        return loverEmail;
    }

    public void setLoverEmail(String loverEmail) {
        this.loverEmail = loverEmail;
    }

    public String getLoverPhoneNum() {
        return loverPhoneNum;
    }

    public void setLoverPhoneNum(String loverPhoneNum) {
        this.loverPhoneNum = loverPhoneNum;
    }

    public int getLoverOnlineTime() {
        return loverOnlineTime;
    }

    public void setLoverOnlineTime(int loverOnlineTime) {
        this.loverOnlineTime = loverOnlineTime;
    }

    public String getCouplePhotoUrl() {
        return couplePhotoUrl;
    }

    public void setCouplePhotoUrl(String couplePhotoUrl) {
        this.couplePhotoUrl = couplePhotoUrl;
    }

    public long getLovedTime() {
        return lovedTime;
    }

    public void setLovedTime(long lovedTime) {
        this.lovedTime = lovedTime;
    }

    public int getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(int diamonds) {
        this.diamonds = diamonds;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public String getQqNickname() {
        return qqNickname;
    }

    public void setQqNickname(String qqNickname) {
        this.qqNickname = qqNickname;
    }

    public String getSinaNickname() {
        return sinaNickname;
    }

    public void setSinaNickname(String sinaNickname) {
        this.sinaNickname = sinaNickname;
    }

    public String getWxNickname() {
        return wxNickname;
    }

    public void setWxNickname(String wxNickname) {
        this.wxNickname = wxNickname;
    }

    public String getLoverQQNickname() {
        return loverQQNickname;
    }

    public void setLoverQQNickname(String loverQQNickname) {
        this.loverQQNickname = loverQQNickname;
    }

    public String getLoverSinaNickname() {
        return loverSinaNickname;
    }

    public void setLoverSinaNickname(String loverSinaNickname) {
        this.loverSinaNickname = loverSinaNickname;
    }

    public String getLoverWXNickname() {
        return loverWXNickname;
    }

    public void setLoverWXNickname(String loverWXNickname) {
        this.loverWXNickname = loverWXNickname;
    }

    public String getEmUsername() {
        return emUsername;
    }

    public void setEmUsername(String emUsername) {
        this.emUsername = emUsername;
    }

    public String getEmPassword() {
        return emPassword;
    }

    public void setEmPassword(String emPassword) {
        this.emPassword = emPassword;
    }

    public String getEmLoverUsername() {
        return emLoverUsername;
    }

    public void setEmLoverUsername(String emLoverUsername) {
        this.emLoverUsername = emLoverUsername;
    }

    public long getFirstTogetherTs() {
        return firstTogetherTs;
    }

    public void setFirstTogetherTs(long firstTogetherTs) {
        this.firstTogetherTs = firstTogetherTs;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getLoverIp() {
        return loverIp;
    }

    public void setLoverIp(String loverIp) {
        this.loverIp = loverIp;
    }

    public long getRegistTs() {
        return registTs;
    }

    public void setRegistTs(long registTs) {
        this.registTs = registTs;
    }

    public long getLoverRegistTs() {
        return loverRegistTs;
    }

    public void setLoverRegistTs(long loverRegistTs) {
        this.loverRegistTs = loverRegistTs;
    }

    public String getLoverDeviceJb() {
        return loverDeviceJb;
    }

    public void setLoverDeviceJb(String loverDeviceJb) {
        this.loverDeviceJb = loverDeviceJb;
    }

    public String getLoverDeviceOs() {
        return loverDeviceOs;
    }

    public void setLoverDeviceOs(String loverDeviceOs) {
        this.loverDeviceOs = loverDeviceOs;
    }

    public String getLoverDeviceVer() {
        return loverDeviceVer;
    }

    public void setLoverDeviceVer(String loverDeviceVer) {
        this.loverDeviceVer = loverDeviceVer;
    }

    public String getLoverAppChannel() {
        return loverAppChannel;
    }

    public void setLoverAppChannel(String loverAppChannel) {
        this.loverAppChannel = loverAppChannel;
    }

    public String getLoverAppVer() {
        return loverAppVer;
    }

    public void setLoverAppVer(String loverAppVer) {
        this.loverAppVer = loverAppVer;
    }

    public boolean isPasswordExist() {
        return passwordExist;
    }

    public void setPasswordExist(boolean passwordExist) {
        this.passwordExist = passwordExist;
    }

    public int getIsCoupleUserName() {
        return isCoupleUserName;
    }

    public void setIsCoupleUserName(int isCoupleUserName) {
        this.isCoupleUserName = isCoupleUserName;
    }
}
