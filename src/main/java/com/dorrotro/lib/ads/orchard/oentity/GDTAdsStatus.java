package com.dorrotro.lib.ads.orchard.oentity;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

/**
 * The state of a GDT reward-video unit, with its ad.
 */
public class GDTAdsStatus extends AdsStatus {
    private RewardVideoAD rewardVideoAD;

    public RewardVideoAD getRewardVideoAD() {
        return rewardVideoAD;
    }

    public void setRewardVideoAD(RewardVideoAD rewardVideoAD) {
        this.rewardVideoAD = rewardVideoAD;
    }
}
