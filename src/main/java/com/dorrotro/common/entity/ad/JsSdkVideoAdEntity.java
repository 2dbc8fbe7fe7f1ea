package com.dorrotro.common.entity.ad;

/**
 * A video ad offered to a web page: the ad platform and its unit.
 */
public class JsSdkVideoAdEntity {

    private int platform;
    private String unitId;

    public int getPlatform() {
        return platform;
    }

    public String getUnitId() {
        return unitId;
    }
}
