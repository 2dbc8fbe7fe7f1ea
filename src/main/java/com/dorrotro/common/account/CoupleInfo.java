/*
 * Carries the couple-related profile of the current user and their partner, mapped by Gson through
 * the SerializedName keys, with a plain getter and setter for each field. Three getters put a
 * bundled drawable URI, built by AccountManager.getDrawableUri, in place of an empty or listed
 * image value. The two avatar getters pick a women or man icon from a sex value. Partnership is
 * judged from loverUid alone, and the fun status is created on first read, so getFunStatus never
 * returns null.
 */
package com.dorrotro.common.account;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.dorrotro.common.lib.R;

public final class CoupleInfo {

    /**
     * 恋人的性别
     */
    @SerializedName("lover_sex")
    private int loveSex;

    /**
     * 恋爱时长（天数）。
     */
    @SerializedName("love_time_day")
    private int loveTimeDay;

    /**
     * 当前用户的性别
     */
    @SerializedName("sex")
    private int sex = 0;

    /**
     * Raw avatar as set or deserialized; getAvatar may return a bundled image instead, but the
     * field itself keeps what was stored.
     */
    @SerializedName("avatar")
    private String avatar = "";

    @SerializedName("nickname")
    private String nickname = "";

    @SerializedName("couple_photo")
    private String couplePhoto = "";

    @SerializedName("online_time")
    private long onlineTime = 0;

    @SerializedName("first_together_ts")
    private long firstTogetherTs = 0;

    @SerializedName("love_time")
    private long loveTime = 0;

    @SerializedName("lover_app_channel")
    private String loverAppChannel = "";

    @SerializedName("lover_app_ver")
    private String loverAppVer = "";

    @SerializedName("lover_avatar")
    private String loverAvatar = "";

    @SerializedName("lover_device_jb")
    private String loverDeviceJB = "";

    @SerializedName("lover_device_os")
    private String loverDeviceOS = "";

    @SerializedName("lover_device_ver")
    private String loverDeviceVer = "";

    @SerializedName("lover_email")
    private String loverEmail = "";

    @SerializedName("lover_ip")
    private String loverIp = "";

    @SerializedName("lover_nickname")
    private String loverNickname = "";

    @SerializedName("lover_phone")
    private String loverPhone = "";

    @SerializedName("lover_regist_ts")
    private long loverRegistTs = 0;

    /**
     * Zero by default; hasLover counts only values above zero as a partner, so both 0 and negative
     * ids read as single.
     */
    @SerializedName("lover_uid")
    private int loverUid = 0;

    @SerializedName("lover_online_time")
    private long loverOnlineTime = 0;

    @SerializedName("lover_username")
    private String loverUsername = "";

    @SerializedName("is_couple_username")
    private int isCoupleUsername = 0;

    /**
     * Starts null and may be reset to null by setFunStatus; getFunStatus replaces null with a new
     * FunStatus when it is read.
     */
    @SerializedName("fun_status")
    private FunStatus funStatus = null;

    /**
     * Gson uses this no-argument constructor, so the field initialisers stay in place for keys
     * that are absent from the JSON.
     */
    public CoupleInfo() {
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAvatar() {
        // Falls back when the value is empty or contains either of the two image paths checked
        // here; any other value is returned unchanged.
        if (TextUtils.isEmpty(avatar) || avatar.contains("/5d1eb3316c377914w.png") || avatar.contains("/ae885fd0fa09f129m.png")) {
            // Only 0 maps to the women icon, and any other sex value, e.g. 1, yields the man icon;
            // sex starts at 0.
            int avatarRes = getSex() == 0 ? R.drawable.icon_avatar_default_women : R.drawable.icon_avatar_default_man;
            // Nothing is written back to the field, so the check runs again on every call and a
            // later setAvatar with another URL takes effect.
            return AccountManager.getDrawableUri(avatarRes).toString();
        }
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCouplePhoto() {
        // An empty value, or one containing the default couple photo path, resolves to a bundled
        // drawable; as with getAvatar, the field is left unchanged.
        if (TextUtils.isEmpty(couplePhoto) || couplePhoto.contains("/default_couple_photo/newbg.png")) {
            return AccountManager.getDrawableUri(R.drawable.ic_main_group_couple_photo_new).toString();
        }
        return couplePhoto;
    }

    public void setCouplePhoto(String couplePhoto) {
        this.couplePhoto = couplePhoto;
    }

    public long getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(long onlineTime) {
        this.onlineTime = onlineTime;
    }

    public long getFirstTogetherTs() {
        return firstTogetherTs;
    }

    public void setFirstTogetherTs(long firstTogetherTs) {
        this.firstTogetherTs = firstTogetherTs;
    }

    public long getLoveTime() {
        return loveTime;
    }

    public void setLoveTime(long loveTime) {
        this.loveTime = loveTime;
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


    public String getLoverAvatar() {
        if (TextUtils.isEmpty(loverAvatar) || loverAvatar.contains("/5d1eb3316c377914w.png") || loverAvatar.contains("/ae885fd0fa09f129m.png")) {
            // Same rule as getAvatar, but keyed on loveSex (lover_sex), which has no initialiser
            // and so is 0 until set: loveSex 0 gives the women icon and loveSex 1 the man icon.
            int avatarRes = getLoveSex() == 0 ? R.drawable.icon_avatar_default_women : R.drawable.icon_avatar_default_man;
            return AccountManager.getDrawableUri(avatarRes).toString();
        }
        return loverAvatar;
    }

    public void setLoverAvatar(String loverAvatar) {
        this.loverAvatar = loverAvatar;
    }

    public String getLoverDeviceJB() {
        return loverDeviceJB;
    }

    public void setLoverDeviceJB(String loverDeviceJB) {
        this.loverDeviceJB = loverDeviceJB;
    }

    public String getLoverDeviceOS() {
        return loverDeviceOS;
    }

    public void setLoverDeviceOS(String loverDeviceOS) {
        this.loverDeviceOS = loverDeviceOS;
    }

    public String getLoverDeviceVer() {
        return loverDeviceVer;
    }

    public void setLoverDeviceVer(String loverDeviceVer) {
        this.loverDeviceVer = loverDeviceVer;
    }

    public String getLoverEmail() {
        return loverEmail;
    }

    public void setLoverEmail(String loverEmail) {
        this.loverEmail = loverEmail;
    }

    public String getLoverIp() {
        return loverIp;
    }

    public void setLoverIp(String loverIp) {
        this.loverIp = loverIp;
    }

    public String getLoverNickname() {
        return loverNickname;
    }

    public void setLoverNickname(String loverNickname) {
        this.loverNickname = loverNickname;
    }

    public String getLoverPhone() {
        return loverPhone;
    }

    public void setLoverPhone(String loverPhone) {
        this.loverPhone = loverPhone;
    }

    public long getLoverRegistTs() {
        return loverRegistTs;
    }

    public void setLoverRegistTs(long loverRegistTs) {
        this.loverRegistTs = loverRegistTs;
    }

    public int getLoverUid() {
        return loverUid;
    }

    public boolean hasLover() {
        // Other lover fields are not consulted, so a positive loverUid with empty lover details
        // still counts as having a lover.
        return loverUid > 0;
    }

    public boolean isSingle() {
        return !hasLover();
    }

    public void setLoverUid(int loverUid) {
        this.loverUid = loverUid;
    }

    public long getLoverOnlineTime() {
        return loverOnlineTime;
    }

    public void setLoverOnlineTime(long loverOnlineTime) {
        this.loverOnlineTime = loverOnlineTime;
    }

    public String getLoverUsername() {
        return loverUsername;
    }

    public void setLoverUsername(String loverUsername) {
        this.loverUsername = loverUsername;
    }

    public int getIsCoupleUsername() {
        return isCoupleUsername;
    }

    public void setIsCoupleUsername(int isCoupleUsername) {
        this.isCoupleUsername = isCoupleUsername;
    }

    public int getLoveTimeDay() {
        return loveTimeDay;
    }

    public void setLoveTimeDay(int loveTimeDay) {
        this.loveTimeDay = loveTimeDay;
    }

    public FunStatus getFunStatus() {
        // Stores the new default object, so changes made to the returned FunStatus stay attached
        // to this instance.
        if (funStatus == null) {
            funStatus = new FunStatus();
        }
        return funStatus;
    }

    public void setFunStatus(FunStatus funStatus) {
        // Null is accepted; the next getFunStatus call then creates a fresh default object.
        this.funStatus = funStatus;
    }

    public int getLoveSex() {
        return loveSex;
    }

    public void setLoveSex(int loveSex) {
        this.loveSex = loveSex;
    }

}
