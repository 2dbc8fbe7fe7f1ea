package com.dorrotro.lib.ads.orchard;

/**
 * Gives the reward-video ad manager.
 */
public class OAdsManagerFactory {

    private static final AdOrchardManager MANAGER = new OAdsManagerApiImpl();

    public static AdOrchardManager createXAdsManagerApiImpl() {
        return MANAGER;
    }
}
