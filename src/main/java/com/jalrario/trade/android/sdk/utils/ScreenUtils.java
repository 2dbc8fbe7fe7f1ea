package com.jalrario.trade.android.sdk.utils;

import android.content.Context;

/** Converts density-independent sizes to pixels. */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
