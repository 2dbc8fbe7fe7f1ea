package com.bytedance.android.dy.sdk.api.initialize;

import android.app.Application;

import java.util.Map;

/** Stand-in for the Douyin open SDK's start data. The SDK's video, drama and live plugins are not had here (see AwemeReflectFacade): the app's facts handed to its start. */
public class InitBaseInfo {
    public InitBaseInfo(Application application, String appId, String appName, String versionName, long versionCode,
                        String channel, boolean onlySeries, boolean isNightMode, Map<String, String> extra) {
    }
}
