package com.ixvirio.app.presentation.home.model;

public class UserModel {
    private String couplePhoto;
    private String loverAvatar;
    private String myAvatar;
    private int loverId;

    public void setCouplePhoto(String couplePhoto) {
        this.couplePhoto = couplePhoto;
    }

    public void setLoverAvatar(String loverAvatar) {
        this.loverAvatar = loverAvatar;
    }

    public void setMyAvatar(String myAvatar) {
        this.myAvatar = myAvatar;
    }

    public void setLoverId(int loverId) {
        this.loverId = loverId;
    }

    public int getLoverId() {
        return loverId;
    }
}
