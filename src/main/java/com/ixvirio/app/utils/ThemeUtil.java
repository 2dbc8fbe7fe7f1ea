/*
 * Keeps the chosen theme in a static field and restarts the current activity so it can pick the
 * theme up. changeTheme stores the value, finishes the activity and starts a fresh instance of the
 * same class with a fade. That new instance must call activitySetTheme to apply the stored style.
 * The value lives only in memory, so it is lost when the process ends.
 */
package com.ixvirio.app.utils;

import android.app.Activity;
import android.content.Intent;

import com.ixvirio.app.R;

/**
 * 主题工具类
 */
public class ThemeUtil {
    // 定义主题样式常量
    public final static int AppTheme_Light = 1; // 轻薄灰
    public final static int AppTheme_Night = 2; // 夜间护眼

    /**
     * Defaults to 0, which matches neither constant, so activitySetTheme leaves the activity's own
     * theme until changeTheme has run.
     */
    private static int stheme;

    // 切换主题
    public static void changeTheme(Activity activity, int theme) {
        stheme = theme;
        activity.finish();
        activity.startActivity(new Intent(activity, activity.getClass()));
        // 用渐变动画淡入Activity
        activity.overridePendingTransition(R.anim.activity_fade_in, R.anim.fade_out);
    }

    public static void changeTheme(Activity activity, int theme, String key, int value) {
        stheme = theme;
        activity.finish();
        Intent intent = new Intent(activity, activity.getClass());
        // Passes one int extra to the restarted activity, for example to restore a selected tab.
        intent.putExtra(key, value);
        activity.startActivity(intent);
        // 用渐变动画淡入Activity
        activity.overridePendingTransition(R.anim.activity_fade_in, R.anim.fade_out);
    }

    // 根据主题设置activity
    public static void activitySetTheme(Activity activity) {
        // Any value other than the two constants changes nothing.
        switch (stheme) {
            case AppTheme_Light:
                activity.setTheme(R.style.AppTheme_Light);
                break;
            case AppTheme_Night:
                activity.setTheme(R.style.AppTheme_Night);
                break;
        }
    }
}
