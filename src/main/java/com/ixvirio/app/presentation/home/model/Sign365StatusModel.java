package com.ixvirio.app.presentation.home.model;

public class Sign365StatusModel {
    private String jumpUrl;
    private boolean hide;
    private String icon;
    private String title;
    private String desc;
    private String numTxt;
    private String numDesc;
    private String endDesc;

    public String getJumpUrl() {
        return jumpUrl;
    }

    public boolean isHide() {
        return hide;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getNumTxt() {
        return numTxt;
    }

    public String getNumDesc() {
        return numDesc;
    }

    public String getEndDesc() {
        return endDesc;
    }
}
