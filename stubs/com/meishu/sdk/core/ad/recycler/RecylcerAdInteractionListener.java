package com.meishu.sdk.core.ad.recycler;

/** Stand-in for Meishu's feed ad interaction listener: a click, and optionally the other events. */
public interface RecylcerAdInteractionListener {
    void onAdClicked();

    default void onAdExposure() {
    }

    default void onAdClosed() {
    }

    default void onAdRenderFailed() {
    }
}
