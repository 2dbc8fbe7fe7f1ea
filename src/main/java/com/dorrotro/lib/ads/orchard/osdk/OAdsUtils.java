package com.dorrotro.lib.ads.orchard.osdk;

import android.app.Activity;
import android.content.Context;

import com.dorrotro.lib.ads.orchard.OAdsLoadListener;
import com.dorrotro.lib.ads.orchard.OAdsShowListener;

/**
 * The calls that each reward-video platform answers for its own ad units.
 */
public abstract class OAdsUtils {

    public abstract void initOAds(Context context, String appId);

    public abstract String createOAds(Activity activity, String platform, String adid);

    public abstract void preLoadOAds(String platform, String adid, OAdsLoadListener loadListener);

    public abstract String queryAdsStatus(String platform, String adid);

    public abstract void showOAds(Activity activity, String platform, String adid, OAdsShowListener showListener);

    public abstract String freedAds(String platform, String adid);
}
