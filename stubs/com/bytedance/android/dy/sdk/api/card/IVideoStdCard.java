package com.bytedance.android.dy.sdk.api.card;

/** Stand-in for the Douyin open SDK's IVideoStdCard (see DouYinVideoSDK). */
public interface IVideoStdCard {
}
