package com.bytedance.android.dy.sdk.api.auth;

/** Stand-in for the Douyin open SDK's sign-in hook that the app hands in. */
public interface IAuthInjection {
}
