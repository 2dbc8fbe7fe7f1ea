package com.bytedance.android.dy.sdk.api.feed;

import java.util.Map;

/** Stand-in for the Douyin open SDK's feed player listener. */
public interface FeedLayoutPlayerListener {
    void onPlayerStart(String feedType, Map<String, Object> data);

    void onPlayerStop(String feedType, Map<String, Object> data);
}
