package com.dorrotro.lib.ads.orchard;

import android.app.Activity;
import android.content.Context;

/**
 * Reward-video ads of several platforms behind one set of calls; each call names its platform and
 * ad unit in a JSON text ("platform", "adid") and answers in JSON.
 */
public interface AdOrchardManager {
    void initOAds(Context context, String... appIds);

    String createOAds(Activity context, String trLong);

    void preLoadOAds(String trLong, OAdsLoadListener listener);

    String queryAdsStatus(String trLong);

    void showOAds(Activity context, String trLong, OAdsShowListener listener);

    String freedAds(String trLong);
}
