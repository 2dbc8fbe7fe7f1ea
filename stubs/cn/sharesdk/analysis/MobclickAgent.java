package cn.sharesdk.analysis;

import android.content.Context;

import java.util.HashMap;

/** Stand-in for ShareSDK's analytics agent, a service that is not run here: events are dropped. */
public class MobclickAgent {
    public static void setBaseURL(String paramString) {
    }

    public static void setSessionContinueMillis(long paramLong) {
    }

    public static void setDebugMode(boolean paramBoolean) {
    }

    public static void openActivityDurationTrack(boolean paramBoolean) {
    }

    public static void onError(Context paramContext) {
    }

    public static void onError(Context paramContext, String paramString) {
    }

    public static void reportError(Context paramContext, String paramString) {
    }

    public static void reportError(Context paramContext, Throwable paramThrowable) {
    }

    public static void onEvent(Context paramContext, String paramString) {
    }

    public static void onEvent(Context paramContext, String paramString, int paramInt) {
    }

    public static void onEvent(Context paramContext, String paramString1, String paramString2) {
    }

    public static void onEvent(Context paramContext, String paramString1, String paramString2, int paramInt) {
    }

    public static void onEvent(Context paramContext, String paramString, HashMap paramHashMap) {
    }

    public static void onEvent(Context paramContext, String paramString1, String paramString2, int paramInt, HashMap paramHashMap) {
    }

    public static void onEventBegin(Context paramContext, String paramString) {
    }

    public static void onEventEnd(Context paramContext, String paramString) {
    }

    public static void onEventBegin(Context paramContext, String paramString1, String paramString2) {
    }

    public static void onEventEnd(Context paramContext, String paramString1, String paramString2) {
    }

    public static void onEventDuration(Context paramContext, String paramString, long paramLong) {
    }

    public static void onEventDuration(Context paramContext, String paramString1, String paramString2, long paramLong) {
    }

    public static void onEventDuration(Context paramContext, String paramString, long paramLong, HashMap paramHashMap) {
    }

    public static void onPageStart(String paramString) {
    }

    public static void onPageEnd(String paramString) {
    }

    public static void onPause(Context paramContext) {
    }

    public static void onResume(Context paramContext) {
    }

    public static void setAutoLocation(boolean paramBoolean) {
    }

    public static void onKillProcess(Context paramContext) {
    }
}
