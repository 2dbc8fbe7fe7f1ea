package com.tencent.bugly.tgsdk.crashreport;

/** Stand-in for the Bugly crash reporting bundled with Yomob's SDK, which is not run here: reports are dropped. */
public class CrashReport {
    public static void postCatchedException(Throwable throwable) {
    }
}
