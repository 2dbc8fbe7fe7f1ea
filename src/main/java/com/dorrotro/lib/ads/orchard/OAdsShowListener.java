/*
 * Callbacks a caller supplies to showOAds for show, click, reward, completion, close and error
 * events.
 */
package com.dorrotro.lib.ads.orchard;

import com.dorrotro.lib.ads.orchard.oentity.OAdError;

public interface OAdsShowListener {
    void onAdShow();
    void onADClick();
    void onADReward();
    void onVideoComplete(String adID);
    void onAdClose(String adID);
    void onVideoError(OAdError oAdError);
}
