package com.bytedance.sdk.openadsdk;

/** Stand-in for a Pangle (CSJ) self-rendered feed ad. No ad is served here, so none is made. */
public interface TTFeedAd {
}
