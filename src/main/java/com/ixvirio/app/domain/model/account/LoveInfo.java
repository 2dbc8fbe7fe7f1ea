/*
 * Carries account data as a plain mutable bean: a user's fields plus a set of lover-prefixed
 * counterparts. Every field has a matching getter and setter that store and return the value
 * unchanged, with no validation. Two derived getters, getSmallAvatar and getLoverSmallAvatar,
 * append a fixed image query suffix to the stored avatar strings. There is no constructor, so
 * numeric fields start at 0, and the String and FunStatus fields start at null until a setter
 * runs.
 */
package com.ixvirio.app.domain.model.account;

public class LoveInfo {

    private String avatar;

    /**
     * Time-like values are split across types: firstTogetherTs, loveTime and loverRegistTs are
     * long, while onlineTime, loverOnlineTime and vipExpire are int, so values above
     * Integer.MAX_VALUE fit only in the long fields.
     */
    private long firstTogetherTs;

    /**
     * Held as an int rather than a boolean; the class gives no meaning to particular values and
     * accepts any int.
     */
    private int isCoupleUsername;

    private long loveTime;

    private String loverAppChannel;

    private String loverAppVer;

    private String loverAvatar;

    private String loverDeviceJb;

    private String loverDeviceOS;

    private String loverDeviceVer;

    private String loverEmail;

    private String loverIp;

    private String loverNickname;

    private int loverOnlineTime;

    private String loverPhone;

    private String loverQQNickname;

    private long loverRegistTs;

    private String loverSinaNickname;

    /**
     * loverUid is an int, while the other lover identifiers (loverUsername, emLoverUsername) are
     * Strings.
     */
    private int loverUid;

    private String loverUsername;

    private String loverWXNickname;

    private String nickname;

    private int onlineTime;

    private int vipExpire;

    /**
     * coin and diamond are plain ints, and their setters accept any value, including negatives.
     */
    private int coin;

    private String couplePhoto;

    private int diamond;

    private String emLoverUsername;

    private String emPassword;

    private String emUsername;

    /**
     * Held by reference: getFunStatus returns the same object last passed to setFunStatus, so
     * changes made through it are seen by every holder of this LoveInfo.
     */
    private FunStatus funStatus;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Built fresh on each call by concatenation, so it reflects the latest setAvatar. For example,
     * avatar "pic/a.png" returns "pic/a.png?imageView/1/w/640/h/640". A null avatar yields the
     * text "null" followed by the suffix, not null.
     */
    public String getSmallAvatar() {
        return avatar + "?imageView/1/w/640/h/640";
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public String getCouplePhoto() {
        return couplePhoto;
    }

    public void setCouplePhoto(String couplePhoto) {
        this.couplePhoto = couplePhoto;
    }

    public int getDiamond() {
        return diamond;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public String getEmLoverUsername() {
        return emLoverUsername;
    }

    public void setEmLoverUsername(String emLoverUsername) {
        this.emLoverUsername = emLoverUsername;
    }

    public String getEmPassword() {
        return emPassword;
    }

    public void setEmPassword(String emPassword) {
        this.emPassword = emPassword;
    }

    public String getEmUsername() {
        return emUsername;
    }

    public void setEmUsername(String emUsername) {
        this.emUsername = emUsername;
    }

    public long getFirstTogetherTs() {
        return firstTogetherTs;
    }

    public void setFirstTogetherTs(long firstTogetherTs) {
        this.firstTogetherTs = firstTogetherTs;
    }

    public int getIsCoupleUsername() {
        return isCoupleUsername;
    }

    public void setIsCoupleUsername(int isCoupleUsername) {
        this.isCoupleUsername = isCoupleUsername;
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
        return loverAvatar;
    }

    /**
     * Same derivation as getSmallAvatar but from loverAvatar; getLoverAvatar still returns the
     * stored value without the suffix.
     */
    public String getLoverSmallAvatar() {
        return loverAvatar + "?imageView/1/w/640/h/640";
    }

    public void setLoverAvatar(String loverAvatar) {
        this.loverAvatar = loverAvatar;
    }

    public String getLoverDeviceJb() {
        return loverDeviceJb;
    }

    public void setLoverDeviceJb(String loverDeviceJb) {
        this.loverDeviceJb = loverDeviceJb;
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

    public int getLoverOnlineTime() {
        return loverOnlineTime;
    }

    public void setLoverOnlineTime(int loverOnlineTime) {
        this.loverOnlineTime = loverOnlineTime;
    }

    public String getLoverPhone() {
        return loverPhone;
    }

    public void setLoverPhone(String loverPhone) {
        this.loverPhone = loverPhone;
    }

    public String getLoverQQNickname() {
        return loverQQNickname;
    }

    public void setLoverQQNickname(String loverQQNickname) {
        this.loverQQNickname = loverQQNickname;
    }

    public long getLoverRegistTs() {
        return loverRegistTs;
    }

    public void setLoverRegistTs(long loverRegistTs) {
        this.loverRegistTs = loverRegistTs;
    }

    public String getLoverSinaNickname() {
        return loverSinaNickname;
    }

    public void setLoverSinaNickname(String loverSinaNickname) {
        this.loverSinaNickname = loverSinaNickname;
    }

    public int getLoverUid() {
        return loverUid;
    }

    public void setLoverUid(int loverUid) {
        this.loverUid = loverUid;
    }

    public String getLoverUsername() {
        return loverUsername;
    }

    public void setLoverUsername(String loverUsername) {
        this.loverUsername = loverUsername;
    }

    public String getLoverWXNickname() {
        return loverWXNickname;
    }

    public void setLoverWXNickname(String loverWXNickname) {
        this.loverWXNickname = loverWXNickname;
    }

    public int getVipExpire() {
        return vipExpire;
    }

    public void setVipExpire(int vipExpire) {
        this.vipExpire = vipExpire;
    }

    public void setOnlineTime(int onlineTime) {
        this.onlineTime = onlineTime;
    }

    public int getOnlineTime() {
        return onlineTime;
    }

    public FunStatus getFunStatus() {
        return funStatus;
    }

    public void setFunStatus(FunStatus funStatus) {
        this.funStatus = funStatus;
    }
}
