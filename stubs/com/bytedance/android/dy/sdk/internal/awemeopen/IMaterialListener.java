package com.bytedance.android.dy.sdk.internal.awemeopen;

/** Stand-in for the Douyin open SDK's material listener. The SDK's video, drama and live plugins are not had here (see AwemeReflectFacade): told when the SDK's materials are fetched. */
public interface IMaterialListener {
    void onAwemeOpenSdkFetch();
}
