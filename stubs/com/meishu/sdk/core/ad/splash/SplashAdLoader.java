package com.meishu.sdk.core.ad.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.meishu.sdk.core.AdSdk;
import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.utils.AdErrorInfo;

/** Stand-in for Meishu's splash loader (see AdSdk): every load reports no ad. */
public class SplashAdLoader {
    private SplashAdEventListener eventListener;
    private SplashAdListener listener;

    public SplashAdLoader(Context context, ViewGroup container, MsAdSlot slot, SplashAdEventListener listener, int timeout) {
        this.eventListener = listener;
    }

    public SplashAdLoader(Context context, ViewGroup container, String pid, SplashAdListener listener, int timeout) {
        this.listener = listener;
    }

    public void loadAndShow() {
        loadAd();
    }

    public void loadAd() {
        AdSdk.post(() -> {
            if (eventListener != null) {
                eventListener.onAdError(new AdErrorInfo(AdSdk.NO_AD, AdSdk.NO_AD_MESSAGE));
            }
            if (listener != null) {
                listener.onAdError();
            }
        });
    }

    public void destroy() {
        eventListener = null;
        listener = null;
    }
}
