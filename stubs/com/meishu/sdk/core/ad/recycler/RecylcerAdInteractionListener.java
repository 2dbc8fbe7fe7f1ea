package com.meishu.sdk.core.ad.recycler;

/** Stand-in for Meishu's feed ad interaction listener. */
public interface RecylcerAdInteractionListener {
    void onAdExposure();

    void onAdClicked();

    void onAdClosed();

    void onAdRenderFailed();
}
