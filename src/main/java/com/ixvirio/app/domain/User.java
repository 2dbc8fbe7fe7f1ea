/*
 * Holds one account's profile together with a copy of its partner's profile, in mutable fields
 * reached through plain getters and setters. Whether a partner exists is read from loverId alone:
 * isSingle treats any loverId of zero or below as no partner, and hasChatTheme is its negation, so
 * the two always give opposite answers. Identifier fields start at -1 and the two counters at 0,
 * so an object from the no-argument constructor reports itself single until setLoverId is given a
 * positive value.
 */
package com.ixvirio.app.domain;

public class User {
    /**
     * Starts false, and only setPasswordExist changes it.
     */
    private boolean passwordExist;
    /**
     * -1 marks an unknown user, and only the int constructor or setUserId replaces it.
     */
    private int userId = -1;
    /**
     * This and coin start at zero rather than unset, so a fresh object reports empty balances.
     */
    private int diamonds = 0;
    private int coin = 0;
    /**
     * -1 is the no-partner default, and isSingle counts it, zero and any other non-positive id as
     * single.
     */
    private int loverId = -1;
    /**
     * An int left at its default 0; nothing in this class reads it beyond its accessor pair.
     */
    private int isCoupleUserName;
    private String userName;
    private String nickname;
    private String email;
    private String phoneNum;
    private String avatar;
    private String emUsername;
    private String emPassword;
    private String emLoverUsername;
    private String couplePhotoUrl;
    private String loverUserName;
    /**
     * Unlike the other fields this one has package access, so classes in com.ixvirio.app.domain
     * can read or write it without going through the setter.
     */
    String loverNickname;
    private String loverEmail;
    private String loverPhoneNum;
    private String loverAvatar;
    private String ip;
    private String loverIp;
    private String loverAppChannel;
    private String loverDeviceJb;
    private String loverDeviceOs;
    private String loverDeviceVer;
    private String loverAppVer;

    private String wxNickname;
    private String qqNickname;
    private String sinaNickname;
    private String loverWXNickname;
    private String loverQQNickname;
    private String loverSinaNickname;
    private int onlineTime;
    private int loverOnlineTime;
    /**
     * Defaults to -1, while firstTogetherTs, registTs and loverRegistTs default to 0, so a caller
     * testing for an unset value must compare against different values for each.
     */
    private long lovedTime = -1;
    private long firstTogetherTs;
    private long registTs;
    private long loverRegistTs;

    public User() {
    }

    /**
     * Sets only the id: loverId stays -1, so the object is single, and every String field stays
     * null.
     */
    public User(int userId) {
        this.userId = userId;
    }

    public boolean isPasswordExist() {
        return passwordExist;
    }

    public void setPasswordExist(boolean passwordExist) {
        this.passwordExist = passwordExist;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Like every setter here it stores the value without any check, and passing -1 marks the user
     * unknown again.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * String setters accept null, and null is also what each String getter returns for a field
     * never set.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(int onlineTime) {
        this.onlineTime = onlineTime;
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

    /**
     * isSingle reads loverId through this getter, so a subclass overriding it would change both
     * isSingle and hasChatTheme.
     */
    public int getLoverId() {
        return loverId;
    }

    /**
     * Any positive id makes isSingle false and hasChatTheme true, and 0 or a negative id makes the
     * user single again.
     */
    public void setLoverId(int loverId) {
        this.loverId = loverId;
    }

    /**
     * The lover fields are independent of loverId: they may hold values while loverId is
     * non-positive, and isSingle ignores them.
     */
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

    public String getLoverAvatar() {
        return loverAvatar;
    }

    public void setLoverAvatar(String loverAvatar) {
        this.loverAvatar = loverAvatar;
    }


    public int getLoverOnlineTime() {
        return loverOnlineTime;
    }

    public void setLoverOnlineTime(int loverOnlineTime) {
        this.loverOnlineTime = loverOnlineTime;
    }

    /**
     * Returns -1 when never set.
     */
    public long getLovedTime() {
        return lovedTime;
    }

    public void setLovedTime(long lovedTime) {
        this.lovedTime = lovedTime;
    }

    public String getCouplePhotoUrl() {
        return couplePhotoUrl;
    }

    public void setCouplePhotoUrl(String couplePhotoUrl) {
        this.couplePhotoUrl = couplePhotoUrl;
    }

    /**
     * The accessor names spell WX and QQ in capitals while the fields are wxNickname and
     * qqNickname.
     */
    public String getWXNickname() {
        return wxNickname;
    }

    public void setWXNickname(String wxNickname) {
        this.wxNickname = wxNickname;
    }

    public String getQQNickname() {
        return qqNickname;
    }

    public void setQQNickname(String qqNickname) {
        this.qqNickname = qqNickname;
    }

    public String getSinaNickname() {
        return sinaNickname;
    }

    public void setSinaNickname(String sinaNickname) {
        this.sinaNickname = sinaNickname;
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

    /**
     * Returns 0 when never set, unlike getLovedTime.
     */
    public long getFirstTogetherTs() {
        return firstTogetherTs;
    }

    public void setFirstTogetherTs(long firstTogetherTs) {
        this.firstTogetherTs = firstTogetherTs;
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

    public String getLoverAppChannel() {
        return loverAppChannel;
    }

    public void setLoverAppChannel(String loverAppChannel) {
        this.loverAppChannel = loverAppChannel;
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

    public String getLoverAppVer() {
        return loverAppVer;
    }

    public void setLoverAppVer(String loverAppVer) {
        this.loverAppVer = loverAppVer;
    }

    /**
     * The couple's chat theme (the colour of the chat's title bars) is a couple's: a user with a
     * partner has it.
     */
    public boolean hasChatTheme() {
        // With loverId 42, isSingle returns false, so this returns true, and the default -1 gives
        // false.
        return !isSingle();
    }

    /**
     * Uses <= 0 rather than == -1, so both the default -1 and an explicit 0 count as no partner:
     * loverId 0 returns true and loverId 7 returns false.
     */
    public boolean isSingle() {
        return getLoverId() <= 0;
    }

    public int getIsCoupleUserName() {
        return isCoupleUserName;
    }

    public void setIsCoupleUserName(int isCoupleUserName) {
        this.isCoupleUserName = isCoupleUserName;
    }
}
