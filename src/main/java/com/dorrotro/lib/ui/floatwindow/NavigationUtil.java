package com.dorrotro.lib.ui.floatwindow;

import android.content.Context;

/**
 * Unit conversion for the floating views.
 */
public class NavigationUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
