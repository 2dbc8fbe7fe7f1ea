package com.bytedance.android.dy.sdk.api.card;

/** Stand-in for the Douyin open SDK's ICardView (see DouYinVideoSDK). */
public interface ICardView {
}
