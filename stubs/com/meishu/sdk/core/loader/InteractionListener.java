package com.meishu.sdk.core.loader;

/** Stand-in for Meishu's ad interaction listener. */
public interface InteractionListener {
    void onAdClicked();

    void onAdExposure();

    void onAdClosed();
}
