package com.ixvirio.app.presentation.home.yiqihai.utils;

import android.content.Context;

/**
 * Status bar measures for screens that draw under the status bar.
 */
public class MyStatusBarUtil {

    /**
     * The status bar's height in pixels, or 0 where the platform gives none.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
