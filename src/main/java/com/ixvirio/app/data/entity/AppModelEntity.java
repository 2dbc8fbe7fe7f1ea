package com.ixvirio.app.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in account as the server sends it at login and the app keeps it.
 */
public class AppModelEntity {

    @SerializedName("user_id")
    private int userId;
    @SerializedName("account")
    private String account;
    @SerializedName("register_phone")
    private String registerPhone;
    @SerializedName("token")
    private String token;
    @SerializedName("sig_key")
    private String sigKey;
    @SerializedName("image_key")
    private String imageKey;
    @SerializedName("audio_key")
    private String audioKey;
    @SerializedName("video_key")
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
