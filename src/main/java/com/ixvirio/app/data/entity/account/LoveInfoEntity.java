package com.ixvirio.app.data.entity.account;

import com.google.gson.annotations.SerializedName;

/**
 * The couple's data as the server sends it: the user's and the lover's names, pictures, devices and accounts, and the couple's dates.
 */
public class LoveInfoEntity {

    @SerializedName("nickname")
    private String nickname;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("coin")
    private int coin;
    @SerializedName("couple_photo")
    private String couplePhoto;
    @SerializedName("diamond")
    private int diamond;
    @SerializedName("em_lover_username")
    private String emLoverUsername;
    @SerializedName("em_password")
    private String emPassword;
    @SerializedName("em_username")
    private String emUsername;
    @SerializedName("first_together_ts")
    private long firstTogetherTs;
    @SerializedName("is_couple_username")
    private int isCoupleUsername;
    @SerializedName("love_time")
    private long loveTime;
    @SerializedName("lover_app_channel")
    private String loverAppChannel;
    @SerializedName("lover_app_ver")
    private String loverAppVer;
    @SerializedName("lover_avatar")
    private String loverAvatar;
    @SerializedName("lover_device_jb")
    private String loverDeviceJb;
    @SerializedName("lover_device_os")
    private String loverDeviceOS;
    @SerializedName("lover_device_ver")
    private String loverDeviceVer;
    @SerializedName("lover_email")
    private String loverEmail;
    @SerializedName("lover_ip")
    private String loverIp;
    @SerializedName("lover_nickname")
    private String loverNickname;
    @SerializedName("lover_online_time")
    private int loverOnlineTime;
    @SerializedName("lover_phone")
    private String loverPhone;
    @SerializedName("lover_qq_nickname")
    private String loverQQNickname;
    @SerializedName("lover_regist_ts")
    private long loverRegistTs;
    @SerializedName("lover_sina_nickname")
    private String loverSinaNickname;
    @SerializedName("lover_uid")
    private int loverUid;
    @SerializedName("lover_username")
    private String loverUsername;
    @SerializedName("lover_wx_nickname")
    private String loverWXNickname;
    @SerializedName("vip_expire")
    private int vipExpire;
    @SerializedName("fun_status")
    private FunStatusEntity funStatus;
    @SerializedName("online_time")
    private int onlineTime;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCoin() {
        return coin;
    }

    public String getCouplePhoto() {
        return couplePhoto;
    }

    public int getDiamond() {
        return diamond;
    }

    public String getEmLoverUsername() {
        return emLoverUsername;
    }

    public String getEmPassword() {
        return emPassword;
    }

    public String getEmUsername() {
        return emUsername;
    }

    public long getFirstTogetherTs() {
        return firstTogetherTs;
    }

    public int getIsCoupleUsername() {
        return isCoupleUsername;
    }

    public long getLoveTime() {
        return loveTime;
    }

    public String getLoverAppChannel() {
        return loverAppChannel;
    }

    public String getLoverAppVer() {
        return loverAppVer;
    }

    public String getLoverAvatar() {
        return loverAvatar;
    }

    public String getLoverDeviceJb() {
        return loverDeviceJb;
    }

    public String getLoverDeviceOS() {
        return loverDeviceOS;
    }

    public String getLoverDeviceVer() {
        return loverDeviceVer;
    }

    public String getLoverEmail() {
        return loverEmail;
    }

    public String getLoverIp() {
        return loverIp;
    }

    public String getLoverNickname() {
        return loverNickname;
    }

    public int getLoverOnlineTime() {
        return loverOnlineTime;
    }

    public String getLoverPhone() {
        return loverPhone;
    }

    public String getLoverQQNickname() {
        return loverQQNickname;
    }

    public long getLoverRegistTs() {
        return loverRegistTs;
    }

    public String getLoverSinaNickname() {
        return loverSinaNickname;
    }

    public int getLoverUid() {
        return loverUid;
    }

    public String getLoverUsername() {
        return loverUsername;
    }

    public String getLoverWXNickname() {
        return loverWXNickname;
    }

    public int getVipExpire() {
        return vipExpire;
    }

    public FunStatusEntity getFunStatus() {
        return funStatus;
    }

    public int getOnlineTime() {
        return onlineTime;
    }
}
