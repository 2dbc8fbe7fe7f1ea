package com.ixvirio.app.utils.extras;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Screen sizes and unit conversions of a context's display; the soft keyboard.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int dip2px(Context context, float dipValue) {
        return com.ixvirio.app.utils.ScreenUtils.dip2px(context, dipValue);
    }

    /**
     * dp to pixels, unrounded.
     */
    public static float dip2px2(Context context, float dipValue) {
        return dipValue * context.getResources().getDisplayMetrics().density;
    }

    public static int sp2px(Context context, float spValue) {
        return com.ixvirio.app.utils.ScreenUtils.sp2px(context, spValue);
    }

    public static float px2sp(Context context, float pxValue) {
        return com.ixvirio.app.utils.ScreenUtils.px2sp(context, pxValue);
    }

    public static int getScreenWidth() {
        return com.ixvirio.app.utils.ScreenUtils.getScreenWidth();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return com.ixvirio.app.utils.ScreenUtils.getStatusBarHeight(context);
    }

    /**
     * The display's density in dots per inch.
     */
    public static int screenDensity(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    public static void showIme(Context context, View view) {
        com.ixvirio.app.utils.ScreenUtils.showIme(context, view);
    }

    public static void hideIme(Activity activity) {
        com.ixvirio.app.utils.ScreenUtils.hideIme(activity);
    }
}
