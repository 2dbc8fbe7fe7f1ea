package com.dorrotro.lib.ads.unionsdk;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * Events of a Pangle banner.
 */
public interface UnionBannerAdListener {
    default void onError(int code, String message) {
    }

    default void onNativeExpressAdLoad(TTNativeExpressAd ad) {
    }
}
