package com.bytedance.android.dy.sdk.api.log;

/** Stand-in for the Douyin open SDK's log. The SDK's video, drama and live plugins are not had here (see AwemeReflectFacade): a log to the platform's log. */
public class DYLogger {
    private static final String TAG = "DouYinSDK";

    public static void d(String... parts) {
        android.util.Log.d(TAG, String.join("", parts));
    }

    public static void e(String... parts) {
        android.util.Log.e(TAG, String.join("", parts));
    }
}
