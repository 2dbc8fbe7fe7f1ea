package com.bytedance.android.dy.sdk.api.ad;

/** Stand-in for the Douyin open SDK's ad listener. The SDK's video, drama and live plugins are not had here (see AwemeReflectFacade): its ad events. */
public interface AoCsjAdEventListener {
    void onAdRefreshed(String adId, int count);

    void onAdLoaded(String adId);

    void onAdClicked();

    void onAdFailed(String adId, int code);
}
