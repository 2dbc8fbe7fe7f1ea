package com.bytedance.android.dy.sdk.api.card;

/** Stand-in for the Douyin open SDK's IVideoHozScrollCard (see DouYinVideoSDK). */
public interface IVideoHozScrollCard {
}
