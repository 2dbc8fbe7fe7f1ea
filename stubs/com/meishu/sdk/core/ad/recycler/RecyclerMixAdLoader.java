package com.meishu.sdk.core.ad.recycler;

import android.app.Activity;

import com.meishu.sdk.core.AdSdk;
import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.utils.AdErrorInfo;

/** Stand-in for Meishu's feed ad loader (see AdSdk): every load reports no ad. */
public class RecyclerMixAdLoader {
    private final RecyclerAdEventListener listener;

    public RecyclerMixAdLoader(Activity activity, MsAdSlot slot, RecyclerAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdSdk.post(() -> listener.onAdError(new AdErrorInfo(AdSdk.NO_AD, AdSdk.NO_AD_MESSAGE)));
    }
}
