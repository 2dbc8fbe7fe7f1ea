package com.bytedance.applog.tracker;

import android.view.View;

/** Stand-in for ByteDance AppLog's click tracking, an analytics service that is not run here. */
public class Tracker {
    public static void onClick(View view) {
    }
}
