package com.dorrotro.common.entity.ad;

/**
 * One step of the reward video order: the ad platform and its unit.
 */
public class RewardAdTacticsEntity {

    private int platform;
    private String unitId;

    public int getPlatform() {
        return platform;
    }

    public String getUnitId() {
        return unitId;
    }
}
