package com.dorrotro.common.entity;

/**
 * The member banner of the settings page: its icon, the link it opens and when the membership ends
 * (seconds).
 */
public class VipBannerEntity {

    private String icon;
    private String jump;
    private long end_ts;

    public String getIcon() {
        return icon;
    }

    public String getJump() {
        return jump;
    }

    public long getEnd_ts() {
        return end_ts;
    }
}
