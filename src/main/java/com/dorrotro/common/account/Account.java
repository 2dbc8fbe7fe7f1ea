/*
 * Holds the signed-in user's profile and credentials as Gson-mapped fields, each bound to its JSON
 * key through @SerializedName. Strings default to empty text, uid to -1 and couple info to null,
 * so an Account built without data fails AccountManager's non-empty-token login test. Getters and
 * setters expose every field. getCoupleInfo creates its value on first use, and toString renders
 * the object as JSON through the app's shared Gson.
 */
package com.dorrotro.common.account;

import com.google.gson.annotations.SerializedName;
import com.dorrotro.common.tools.AppTools;

public final class Account {

    //性别:未知
    public static final int GENDER_UNKNOWN = -1;
    //性别:女
    public static final int GENDER_FEMALE = 0;
    //性别:男性
    public static final int GENDER_MALE = 1;

    /**
     * String keys default to empty text, so getters return "" rather than null when the JSON omits
     * them.
     */
    @SerializedName("img_key")
    private String imgKey = "";

    @SerializedName("aud_key")
    private String audKey = "";

    @SerializedName("vid_key")
    private String vidKey = "";

    @SerializedName("charm_val")
    private int charmVal;

    @SerializedName("is_cert")
    private boolean isCert;

    @SerializedName("account_status")
    private int accountStatus;

    /**
     * access_token is what AccountManager tests for login state: an empty value means logged out
     * and makes save erase the stored account.
     */
    @SerializedName("access_token")
    private String accessToken = "";

    /**
     * sig_secret travels with the token into native game stations.
     */
    @SerializedName("sig_secret")
    private String sigSecret = "";

    /**
     * uid is -1 until account data sets it; AccountManager also builds a legacy preference file
     * name from it during migration.
     */
    @SerializedName("uid")
    private int uid = -1;

    /**
     * The default 0 equals GENDER_FEMALE, not GENDER_UNKNOWN.
     */
    @SerializedName("sex")
    private int sex = 0;

    @SerializedName("username")
    private String username = "";

    @SerializedName("phone")
    private String phone = "";

    @SerializedName("email")
    private String email = "";

    @SerializedName("ip")
    private String ip = "";

    @SerializedName("regist_ts")
    private long registTs = 0;

    @SerializedName("password_exist")
    private boolean passwordExist = false;

    @SerializedName("third_type")
    private int thirdType;

    /**
     * Stays null until getCoupleInfo first reads it.
     */
    @SerializedName("couple_info")
    private CoupleInfo coupleInfo = null;


    /**
     * Gson uses this no-arg constructor, so the field initializers above stay in place for keys
     * absent from the JSON; a key present with an explicit null still sets an object field to
     * null.
     */
    public Account() {
    }

    public int getCharmVal() {
        return charmVal;
    }

    public void setCharmVal(int charmVal) {
        this.charmVal = charmVal;
    }

    public boolean isCert() {
        return isCert;
    }

    public void setCert(boolean cert) {
        isCert = cert;
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }

    public String getImgKey() {
        return imgKey;
    }

    public void setImgKey(String imgKey) {
        this.imgKey = imgKey;
    }

    public String getAudKey() {
        return audKey;
    }

    public void setAudKey(String audKey) {
        this.audKey = audKey;
    }

    public String getVidKey() {
        return vidKey;
    }

    public void setVidKey(String vidKey) {
        this.vidKey = vidKey;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getSigSecret() {
        return sigSecret;
    }

    public void setSigSecret(String sigSecret) {
        this.sigSecret = sigSecret;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public long getRegistTs() {
        return registTs;
    }

    public void setRegistTs(long registTs) {
        this.registTs = registTs;
    }

    public boolean isPasswordExist() {
        return passwordExist;
    }

    public void setPasswordExist(boolean passwordExist) {
        this.passwordExist = passwordExist;
    }

    public int getThirdType() {
        return thirdType;
    }

    public void setThirdType(int thirdType) {
        this.thirdType = thirdType;
    }

    /**
     * Lazily creates and stores an empty CoupleInfo, so this never returns null and callers such
     * as hasLover can chain on it directly.
     */
    public CoupleInfo getCoupleInfo() {
        if (coupleInfo == null) {
            coupleInfo = new CoupleInfo();
        }
        return coupleInfo;
    }

    /**
     * Passing null is accepted; the next getCoupleInfo call replaces it with a fresh empty
     * instance.
     */
    public void setCoupleInfo(CoupleInfo coupleInfo) {
        this.coupleInfo = coupleInfo;
    }

    @Override
    public String toString() {
        // Serializes every mapped field, credentials included, with the shared Gson;
        // AccountManager's log lines print accounts through this method.
        return AppTools.getGson().toJson(this);
    }
}
