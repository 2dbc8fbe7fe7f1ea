package com.bytedance.android.dy.sdk.api.live;

/** Stand-in for the Douyin open SDK's live callback. The SDK's video, drama and live plugins are not had here (see AwemeReflectFacade): the outcome of opening a live room. */
public interface OpenLiveCallback {
}
