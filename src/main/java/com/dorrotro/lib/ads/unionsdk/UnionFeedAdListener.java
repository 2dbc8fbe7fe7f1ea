package com.dorrotro.lib.ads.unionsdk;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Events of Pangle feed ads.
 */
public interface UnionFeedAdListener {
    default void onError(int code, String message) {
    }

    default void onFeedAdLoad(List<TTNativeExpressAd> ads) {
    }
}
