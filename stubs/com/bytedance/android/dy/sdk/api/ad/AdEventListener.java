package com.bytedance.android.dy.sdk.api.ad;

/** Stand-in for the Douyin open SDK's ad listener, which the app implements; the SDK's plugins are not had here (see AwemeReflectFacade). */
public interface AdEventListener extends AoCsjAdEventListener {
}
