package com.meishu.sdk.core.ad.reward;

import com.meishu.sdk.core.utils.AdErrorInfo;

import java.util.Map;

/** Stand-in for Meishu's rewarded video listener. */
public interface RewardAdEventListener {
    void onAdReady(RewardVideoAd ad);

    void onVideoCached(RewardVideoAd ad);

    void onReward(Map<String, Object> map);

    void onAdError(AdErrorInfo error);
}
