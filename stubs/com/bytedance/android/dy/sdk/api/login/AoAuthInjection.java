package com.bytedance.android.dy.sdk.api.login;

/** Stand-in for the Douyin open SDK's sign-in hook, as its plugin takes it. */
public interface AoAuthInjection {
}
