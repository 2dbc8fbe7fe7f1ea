package com.mob.adsdk.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the MobAds splash loader, an ad service that is not run here: every load reports no ad. */
public class SplashAdLoader {
    /** The code of the "no ad" error that this stand-in reports. */
    public static final int NO_AD = 40020;
    private final SplashAdListener listener;

    public SplashAdLoader(Activity activity, ViewGroup container, View skipView, String unitId,
                          SplashAdListener listener, int timeoutMillis) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onError(NO_AD, "no ad");
    }
}
