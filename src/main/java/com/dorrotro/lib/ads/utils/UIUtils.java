package com.dorrotro.lib.ads.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen sizes for sizing ads.
 */
public class UIUtils {

    public static int getScreenWidthInPx(Activity activity) {
        return metrics(activity).widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return metrics(activity).heightPixels;
    }

    public static float getScreenWidthDp(Activity activity) {
        DisplayMetrics metrics = metrics(activity);
        return metrics.widthPixels / metrics.density;
    }

    public static int px2dip(Activity activity, float px) {
        return (int) (px / metrics(activity).density + 0.5f);
    }

    private static DisplayMetrics metrics(Activity activity) {
        return activity.getResources().getDisplayMetrics();
    }
}
