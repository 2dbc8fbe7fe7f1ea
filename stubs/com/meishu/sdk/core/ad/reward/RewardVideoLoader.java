package com.meishu.sdk.core.ad.reward;

import android.app.Activity;

import com.meishu.sdk.core.AdSdk;
import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.utils.AdErrorInfo;

/** Stand-in for Meishu's rewarded video loader (see AdSdk): every load reports no ad. */
public class RewardVideoLoader {
    private final RewardAdEventListener listener;

    public RewardVideoLoader(Activity activity, MsAdSlot slot, RewardAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdSdk.post(() -> listener.onAdError(new AdErrorInfo(AdSdk.NO_AD, AdSdk.NO_AD_MESSAGE)));
    }
}
