package com.meishu.sdk.core.ad.interstitial;

import android.app.Activity;

import com.meishu.sdk.core.loader.InteractionListener;

/** Stand-in for a Meishu interstitial ad. No ad is served here, so none is made. */
public interface InterstitialAd {
    boolean isAdValid();

    void showAd(Activity activity);

    void setInteractionListener(InteractionListener listener);
}
