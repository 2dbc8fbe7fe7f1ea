package cn.sharesdk.analysis;

import android.content.Context;

import java.util.HashMap;

/** Stand-in for ShareSDK's analytics agent, a service that is not run here: events are dropped. */
public class MobclickAgent {
    public static void setBaseURL(String url) {
    }

    public static void setSessionContinueMillis(long interval) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void openActivityDurationTrack(boolean enabled) {
    }

    public static void onError(Context context) {
    }

    public static void onError(Context context, String appKey) {
    }

    public static void reportError(Context context, String error) {
    }

    public static void reportError(Context context, Throwable throwable) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, int count) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onEvent(Context context, String eventId, String label, int count) {
    }

    public static void onEvent(Context context, String eventId, HashMap map) {
    }

    public static void onEvent(Context context, String eventId, String label, int count, HashMap map) {
    }

    public static void onEventBegin(Context context, String eventId) {
    }

    public static void onEventEnd(Context context, String eventId) {
    }

    public static void onEventBegin(Context context, String eventId, String label) {
    }

    public static void onEventEnd(Context context, String eventId, String label) {
    }

    public static void onEventDuration(Context context, String eventId, long duration) {
    }

    public static void onEventDuration(Context context, String eventId, String label, long duration) {
    }

    public static void onEventDuration(Context context, String eventId, long duration, HashMap map) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void setAutoLocation(boolean enabled) {
    }

    public static void onKillProcess(Context context) {
    }
}
