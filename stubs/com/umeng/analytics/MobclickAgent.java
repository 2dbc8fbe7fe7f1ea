package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/** Stand-in for Umeng's MobclickAgent analytics, a service that is not run here: events are dropped. */
public class MobclickAgent {
    public static void setBaseURL(String url) {
    }

    public static void setSessionContinueMillis(long millis) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void openActivityDurationTrack(boolean track) {
    }

    public static void setAutoLocation(boolean auto) {
    }

    public static void onError(Context context) {
    }

    public static void onError(Context context, String appKey) {
    }

    public static void reportError(Context context, String error) {
    }

    public static void reportError(Context context, Throwable error) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, int count) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onEvent(Context context, String eventId, String label, int count) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
    }

    public static void onEvent(Context context, String eventId, String label, int count, Map<String, String> attributes) {
    }

    public static void onEventBegin(Context context, String eventId) {
    }

    public static void onEventBegin(Context context, String eventId, String label) {
    }

    public static void onEventEnd(Context context, String eventId) {
    }

    public static void onEventEnd(Context context, String eventId, String label) {
    }

    public static void onEventDuration(Context context, String eventId, long millis) {
    }

    public static void onEventDuration(Context context, String eventId, String label, long millis) {
    }

    public static void onEventDuration(Context context, String eventId, long millis, Map<String, String> attributes) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onKillProcess(Context context) {
    }
}
