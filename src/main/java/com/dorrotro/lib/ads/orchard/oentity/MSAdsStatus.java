/*
 * Holds the reward-video loader and the loaded reward-video ad for one ad slot, on top of the
 * fields inherited from AdsStatus, and exposes them through plain getters and setters.
 */
package com.dorrotro.lib.ads.orchard.oentity;

import com.meishu.sdk.core.ad.reward.RewardVideoAd;
import com.meishu.sdk.core.ad.reward.RewardVideoLoader;

/**
 * 广告加载状态
 */
public class MSAdsStatus extends AdsStatus {
    private RewardVideoLoader rewardVideoLoader;
    private RewardVideoAd rewardVideoAd;

    public RewardVideoLoader getRewardVideoLoader() {
        return rewardVideoLoader;
    }

    public void setRewardVideoLoader(RewardVideoLoader rewardVideoLoader) {
        this.rewardVideoLoader = rewardVideoLoader;
    }

    public RewardVideoAd getRewardVideoAd() {
        return rewardVideoAd;
    }

    public void setRewardVideoAd(RewardVideoAd rewardVideoAd) {
        this.rewardVideoAd = rewardVideoAd;
    }
}
