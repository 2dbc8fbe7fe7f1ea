/*
 * Holds one account record as read from JSON. Gson fills each private field from the key named in
 * its @SerializedName, and the getters and setters pass those values to the rest of the app. The
 * fields cover the user id and sex, nested couple and single info objects, several media key
 * strings, token and signature strings, contact details, the registration time, per-platform
 * nicknames, status values and a list of bound accounts. The nested BindAccountEntity describes
 * one entry of that list. No method checks or converts a value, so callers read exactly what was
 * parsed or last set.
 */
package com.ixvirio.app.data.entity.account;

import com.google.gson.annotations.SerializedName;
import com.ixvirio.app.domain.model.single.SingleInfoEntity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The class has an implicit no-argument constructor, so Gson creates it through that constructor
 * and the field initializers run before JSON values are written in.
 */
public class AccountEntity {
    /**
     * Starts at -1, so when the JSON has no uid key getUserId returns -1 rather than 0; a uid in
     * the payload overwrites it.
     */
    @SerializedName("uid")
    private int             userId = -1;

    /**
     * A primitive with no initializer: a missing sex key leaves 0, which cannot be told apart from
     * a 0 that was sent.
     */
    @SerializedName("sex")
    private int             sex;

    /**
     * Nested object parsed from couple_info; it stays null when the key is absent or null in the
     * JSON.
     */
    @SerializedName("couple_info")
    private LoveInfoEntity  loveInfo;

    @SerializedName("single_info")
    private SingleInfoEntity singleInfo;

    /**
     * The img, aud and vid key strings are stored as received and stay null when their keys are
     * absent.
     */
    @SerializedName("img_key")
    private String          imgKey;

    @SerializedName("aud_key")
    private String          audKey;

    @SerializedName("vid_key")
    private String          vidKey;

    @SerializedName("access_token")
    private String          accessToken;

    @SerializedName("sig_secret")
    private String          sigSecret;

    @SerializedName("username")
    private String          username;

    @SerializedName("phone")
    private String          phone;

    @SerializedName("email")
    private String          email;

    @SerializedName("ip")
    private String          ip;

    /**
     * Read as a long from regist_ts; the code fixes no unit, and an absent key leaves 0.
     */
    @SerializedName("regist_ts")
    private long            registerTs;

    /**
     * Each nickname field maps its own JSON key and stays null when that key is absent.
     */
    @SerializedName("qq_nickname")
    private String          qqNickname;

    @SerializedName("sina_nickname")
    private String          sinaNickname;

    @SerializedName("wx_nickname")
    private String          wxNickname;

    @SerializedName("xiaomi_nickname")
    private String          xiaomiNickname;

    /**
     * Reads false both when password_exist is false and when the key is missing.
     */
    @SerializedName("password_exist")
    private boolean         passwordExist;

    /**
     * The four hunter key strings are separate fields from the plain img, vid and aud keys, with
     * an added burn key; nothing here keeps the two sets in step.
     */
    @SerializedName("hunter_img_key")
    private String          hunterImgKey;

    @SerializedName("hunter_vid_key")
    private String          hunterVidKey;

    @SerializedName("hunter_burn_key")
    private String          hunterBurnKey;

    @SerializedName("hunter_aud_key")
    private String          hunterAudKey;

    /**
     * Like sex, status and pattern default to 0 when their keys are absent; no value has a meaning
     * assigned in this class.
     */
    @SerializedName("status")
    private int             status;

    @SerializedName("pattern")
    private int             pattern;

    /**
     * Declared as ArrayList, so Gson builds an ArrayList of BindAccountEntity from the bind_list
     * array; null if the key is absent, empty if the array is empty.
     */
    @SerializedName("bind_list")
    private ArrayList<BindAccountEntity> bindList;

    public String getHunterImgKey() {
        return hunterImgKey;
    }

    public void setHunterImgKey(String hunterImgKey) {
        this.hunterImgKey = hunterImgKey;
    }

    public String getHunterVidKey() {
        return hunterVidKey;
    }

    public void setHunterVidKey(String hunterVidKey) {
        this.hunterVidKey = hunterVidKey;
    }

    public String getHunterBurnKey() {
        return hunterBurnKey;
    }

    public void setHunterBurnKey(String hunterBurnKey) {
        this.hunterBurnKey = hunterBurnKey;
    }

    public String getHunterAudKey() {
        return hunterAudKey;
    }

    public void setHunterAudKey(String hunterAudKey) {
        this.hunterAudKey = hunterAudKey;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public LoveInfoEntity getLoveInfo() {
        return loveInfo;
    }

    public void setLoveInfo(LoveInfoEntity loveInfo) {
        this.loveInfo = loveInfo;
    }

    public SingleInfoEntity getSingleInfo() {
        return singleInfo;
    }

    public void setSingleInfo(SingleInfoEntity singleInfo) {
        this.singleInfo = singleInfo;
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

    public long getRegisterTs() {
        return registerTs;
    }

    public void setRegisterTs(long registerTs) {
        this.registerTs = registerTs;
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

    public String getXiaomiNickname() {
        return xiaomiNickname;
    }

    public void setXiaomiNickname(String xiaomiNickname) {
        this.xiaomiNickname = xiaomiNickname;
    }

    public boolean isPasswordExist() {
        return passwordExist;
    }

    public void setPasswordExist(boolean passwordExist) {
        this.passwordExist = passwordExist;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPattern() {
        return pattern;
    }

    public void setPattern(int pattern) {
        this.pattern = pattern;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes show up in this
     * entity.
     */
    public ArrayList<BindAccountEntity> getBindList() {
        return bindList;
    }

    public void setBindList(ArrayList<BindAccountEntity> bindList) {
        this.bindList = bindList;
    }

    /**
     * One bound account entry. It implements Serializable while AccountEntity does not, so a
     * single entry can go through Java serialization on its own.
     */
    public static class BindAccountEntity implements Serializable {
        @SerializedName("username")
        private String username;

        @SerializedName("nickname")
        private String nickname;

        @SerializedName("phone")
        private String phone;

        /**
         * Gson matches is_bind_phone to this field; the setter drops the is prefix (setBindPhone)
         * while the getter keeps it (isBindPhone).
         */
        @SerializedName("is_bind_phone")
        private boolean isBindPhone;

        public void setUsername(String username) {
            this.username = username;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public boolean isBindPhone() {
            return isBindPhone;
        }

        public void setBindPhone(boolean bindPhone) {
            isBindPhone = bindPhone;
        }

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }
    }
}
