package com.bytedance.android.dy.sdk.live;

import com.bytedance.android.dy.sdk.api.SdkInitConfig;

/** Stand-in for the SDK's live plugin starter: the live plugin is not had here, so starting fails. */
public class LiveSdkWrapper {
    public interface InitializeCallback {
        void onSuccess();

        void onFail();
    }

    public void init(SdkInitConfig config, InitializeCallback callback) {
        callback.onFail();
    }
}
