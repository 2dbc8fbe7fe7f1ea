package com.meishu.sdk.core.ad.splash;

import android.view.View;
import android.view.ViewGroup;

import com.meishu.sdk.core.loader.InteractionListener;
import com.meishu.sdk.core.utils.ResultBean;

/** Stand-in for a Meishu splash ad. No ad is served here, so none is made. */
public interface ISplashAd {
    View getAdView();

    ResultBean getData();

    void setInteractionListener(InteractionListener listener);

    void showAd(ViewGroup container);
}
