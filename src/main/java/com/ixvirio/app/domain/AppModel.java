package com.ixvirio.app.domain;

/**
 * The signed-in account as the app keeps it: the user id, account and phone it registered with, the session token, and the keys of the signing, image, audio and video services.
 */
public class AppModel {

    private int userId;
    private String account;
    private String registerPhone;
    private String token;
    private String sigKey;
    private String imageKey;
    private String audioKey;
    private String videoKey;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getRegisterPhone() {
        return registerPhone;
    }

    public void setRegisterPhone(String registerPhone) {
        this.registerPhone = registerPhone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSigKey() {
        return sigKey;
    }

    public void setSigKey(String sigKey) {
        this.sigKey = sigKey;
    }

    public String getImageKey() {
        return imageKey;
    }

    public void setImageKey(String imageKey) {
        this.imageKey = imageKey;
    }

    public String getAudioKey() {
        return audioKey;
    }

    public void setAudioKey(String audioKey) {
        this.audioKey = audioKey;
    }

    public String getVideoKey() {
        return videoKey;
    }

    public void setVideoKey(String videoKey) {
        this.videoKey = videoKey;
    }
}
