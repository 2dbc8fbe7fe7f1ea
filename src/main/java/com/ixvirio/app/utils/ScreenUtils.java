package com.ixvirio.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Screen sizes, unit conversions and the soft keyboard. The forms without a context use the
 * system's display metrics; the screen size is the one last set from an activity, else the
 * system's.
 */
public final class ScreenUtils {

    private static int sScreenWidth;
    private static int sScreenHeight;
    private static int sDefKeyboardHeight;

    private ScreenUtils() {
    }

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dip2px(float dipValue) {
        return (int) (dipValue * metrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dipValue) {
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(float pxValue) {
        return (int) (pxValue / metrics().density + 0.5f);
    }

    /**
     * A size in dp as the text size in sp that has the same pixels.
     */
    public static float dip2sp(Context context, float dipValue) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dipValue * dm.density / dm.scaledDensity;
    }

    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static float px2sp(Context context, float pxValue) {
        return pxValue / context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * Keeps the size of the activity's display for {@link #getScreenWidth()} and
     * {@link #getScreenHeight()}.
     */
    public static void setScreenSize(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        sScreenWidth = dm.widthPixels;
        sScreenHeight = dm.heightPixels;
    }

    public static int getScreenWidth() {
        return sScreenWidth > 0 ? sScreenWidth : metrics().widthPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return sScreenHeight > 0 ? sScreenHeight : metrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Width in pixels of text drawn with the text view's paint.
     */
    public static int getTextWidth(TextView textView, String text) {
        if (text == null) {
            return 0;
        }
        Paint paint = textView.getPaint();
        return (int) Math.ceil(paint.measureText(text));
    }

    /**
     * Height of the soft keyboard as last measured, or 260dp before any measure.
     */
    public static int getDefKeyboardHeight() {
        return sDefKeyboardHeight > 0 ? sDefKeyboardHeight : dip2px(260);
    }

    public static void setDefKeyboardHeight(int height) {
        sDefKeyboardHeight = height;
    }

    public static void showIme(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideIme(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
