package com.ixvirio.app.utils;

import android.app.Activity;
import android.content.Context;
import android.os.PowerManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Units, the soft keyboard, the screen's wake state and the older screens' transitions.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dip2px(float dp) {
        return ScreenUtils.dip2px(dp);
    }

    public static int dp2px(float dp) {
        return ScreenUtils.dip2px(dp);
    }

    public static int dpToPx(float dp) {
        return ScreenUtils.dip2px(dp);
    }

    public static int dp(float dp) {
        return ScreenUtils.dip2px(dp);
    }

    /**
     * A text size in sp as the pixel size that setTextSize takes.
     */
    public static float toTextSize(Context context, float sp) {
        return sp * context.getResources().getDisplayMetrics().scaledDensity
                / context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth() {
        return ScreenUtils.getScreenWidth();
    }

    public static void showKeyboard(Context context, View view) {
        ScreenUtils.showIme(context, view);
    }

    public static void showSoftInput(Context context, View view) {
        ScreenUtils.showIme(context, view);
    }

    public static void hideKeyboard(Activity activity) {
        ScreenUtils.hideIme(activity);
    }

    public static void hideSoftInput(Activity activity) {
        ScreenUtils.hideIme(activity);
    }

    /**
     * Keeps the screen on while the returned lock is held.
     */
    public static PowerManager.WakeLock acquireWakeLock(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(
                PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "ixvirio:screen");
        wakeLock.acquire();
        return wakeLock;
    }

    public static void releaseWakeLock(PowerManager.WakeLock wakeLock) {
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    /**
     * Keeps the screen of the window lit (or lets it dim).
     */
    public static void setScreenLit(Window window, boolean lit) {
        if (lit) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Gives the activity's window back its default brightness and lets the screen dim.
     */
    public static void resetWindow(Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        activity.getWindow().setAttributes(params);
        setScreenLit(activity.getWindow(), false);
    }

    /**
     * The transition of an older screen as it closes.
     */
    public static void onActivityFinish(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
