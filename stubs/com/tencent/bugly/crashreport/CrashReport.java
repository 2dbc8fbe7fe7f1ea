package com.tencent.bugly.crashreport;

import android.content.Context;

/** Stand-in for Tencent Bugly crash reporting, a service that is not run here: reports are dropped. */
public class CrashReport {
    private static String userId;

    public static class UserStrategy {
        private String deviceModel;
        private boolean buglyLogUpload;

        public UserStrategy(Context context) {
        }

        public UserStrategy setDeviceModel(String model) {
            deviceModel = model;
            return this;
        }

        public boolean isBuglyLogUpload() {
            return buglyLogUpload;
        }

        public UserStrategy setAppChannel(String channel) {
            return this;
        }
    }

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static String getUserId() {
        return userId;
    }

    public static void postCatchedException(Throwable throwable) {
    }
}
