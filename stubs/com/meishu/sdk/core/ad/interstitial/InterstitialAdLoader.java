package com.meishu.sdk.core.ad.interstitial;

import android.app.Activity;

import com.meishu.sdk.core.AdSdk;
import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.utils.AdErrorInfo;

/** Stand-in for Meishu's interstitial loader (see AdSdk): every load reports no ad. */
public class InterstitialAdLoader {
    private InterstitialAdEventListener listener;

    public InterstitialAdLoader(Activity activity, MsAdSlot slot, InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdSdk.post(() -> {
            if (listener != null) {
                listener.onAdError(new AdErrorInfo(AdSdk.NO_AD, AdSdk.NO_AD_MESSAGE));
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
