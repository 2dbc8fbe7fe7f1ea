package com.bytedance.android.dy.sdk.api.feed;

import java.util.Map;

/** Stand-in for the Douyin open SDK's feed player listener. */
public interface FeedLayoutPlayerListener {
    void onPlayerStart(String feedType, Map<String, Object> data);

    void onPlayerStop(String feedType, Map<String, Object> data);

    void onPlayerResume(String feedType, Map<String, Object> data);

    void onPlayerPause(String feedType, Map<String, Object> data);

    void onPlayerComplete(String feedType, Map<String, Object> data);

    void onPlayerRestart(String feedType, Map<String, Object> data);
}
