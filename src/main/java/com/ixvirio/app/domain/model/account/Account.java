package com.ixvirio.app.domain.model.account;

import java.util.ArrayList;

/**
 * The logged-in account: ids and keys of the servers, contact and login names, the couple and single infos, status and pattern (couple or single mode).
 */
public class Account {

    private int userId;
    private int sex;
    private LoveInfo loveInfo = new LoveInfo();
    private SingleInfo singleInfo = new SingleInfo();
    private String imgKey;
    private String audKey;
    private String vidKey;
    private String accessToken;
    private String sigSecret;
    private String username;
    private String phone;
    private String email;
    private String ip;
    private long registerTs;
    private String qqNickname;
    private String sinaNickname;
    private String wxNickname;
    private String xiaomiNickname;
    private boolean passwordExist;
    private int status;
    private int pattern;
    private ArrayList<BindAccount> bindList;
    private String hunterImgKey;
    private String hunterVidKey;
    private String hunterBurnKey;
    private String hunterAudKey;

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

    public LoveInfo getLoveInfo() {
        return loveInfo;
    }

    public void setLoveInfo(LoveInfo loveInfo) {
        this.loveInfo = loveInfo;
    }

    public SingleInfo getSingleInfo() {
        return singleInfo;
    }

    public void setSingleInfo(SingleInfo singleInfo) {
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

    public ArrayList<BindAccount> getBindList() {
        return bindList;
    }

    public void setBindList(ArrayList<BindAccount> bindList) {
        this.bindList = bindList;
    }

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

    /**
     * An account bound to the same phone or login.
     */
    public static class BindAccount {
        private String username;
        private String nickname;
        private String phone;
        private boolean bindPhone;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public boolean isBindPhone() {
            return bindPhone;
        }

        public void setBindPhone(boolean bindPhone) {
            this.bindPhone = bindPhone;
        }
    }
}
