package com.meishu.sdk.core.ad.splash;

import android.view.View;
import android.view.ViewGroup;

import com.meishu.sdk.core.loader.InteractionListener;

/** Stand-in for a Meishu splash ad. No ad is served here, so none is made. */
public interface ISplashAd {
    /** What is known of the ad network that served an ad. */
    interface AdData {
        String getSdkName();
    }

    View getAdView();

    AdData getData();

    void setInteractionListener(InteractionListener listener);

    void showAd(ViewGroup container);
}
