package com.bytedance.android.dy.sdk.api.feed;

/** Stand-in for the Douyin open SDK's feed load listener. */
public interface FeedLayoutLoadListener {
    void onLoadSuccess();

    void onLoadError(int code, String msg);
}
