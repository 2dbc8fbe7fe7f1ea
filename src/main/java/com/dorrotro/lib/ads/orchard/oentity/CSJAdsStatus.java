package com.dorrotro.lib.ads.orchard.oentity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * The state of a Pangle reward-video unit, with its loader and loaded ad.
 */
public class CSJAdsStatus extends AdsStatus {
    private TTAdNative ttAdNative;
    private TTRewardVideoAd ttRewardVideoAd;

    public TTAdNative getTtAdNative() {
        return ttAdNative;
    }

    public void setTtAdNative(TTAdNative ttAdNative) {
        this.ttAdNative = ttAdNative;
    }

    public TTRewardVideoAd getTtRewardVideoAd() {
        return ttRewardVideoAd;
    }

    public void setTtRewardVideoAd(TTRewardVideoAd ttRewardVideoAd) {
        this.ttRewardVideoAd = ttRewardVideoAd;
    }
}
