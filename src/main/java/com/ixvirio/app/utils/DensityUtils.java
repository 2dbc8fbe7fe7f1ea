package com.ixvirio.app.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ixvirio.app.Ixvirio;

/**
 * Sizes of the older forum screens: dp to pixels on this screen, the screen's width, and hiding
 * the keyboard.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    private static DisplayMetrics metrics() {
        return Ixvirio.getAppContext().getResources().getDisplayMetrics();
    }

    public static int dip2px(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int dipToPx(int dp) {
        return dip2px(dp);
    }

    public static int dpToPx(int dp) {
        return dip2px(dp);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && manager != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
