package com.dorrotro.lib.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's activities, as {@link Utils} follows them, and facts about the app's own package.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /** The activity on top, or null before any. */
    public static Activity currentActivity() {
        Utils.getApp();
        synchronized (Utils.ACTIVITIES) {
            return Utils.ACTIVITIES.isEmpty() ? null : Utils.ACTIVITIES.getLast();
        }
    }

    /** The live activities, the bottom one first. */
    public static List<Activity> activities() {
        Utils.getApp();
        synchronized (Utils.ACTIVITIES) {
            return new ArrayList<>(Utils.ACTIVITIES);
        }
    }

    public static int activityCount() {
        return activities().size();
    }

    /** The topmost live activity of the class, or null. */
    public static Activity getActivity(Class<? extends Activity> type) {
        List<Activity> all = activities();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).getClass() == type) {
                return all.get(i);
            }
        }
        return null;
    }

    public static boolean existsActivity(Class<? extends Activity> type) {
        return getActivity(type) != null;
    }

    /** Whether a live activity has this class name. */
    public static boolean existsActivity(String className) {
        for (Activity activity : activities()) {
            if (activity.getClass().getName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /** Finishes every live activity of this class name. */
    public static void finishActivity(String className) {
        for (Activity activity : activities()) {
            if (activity.getClass().getName().equals(className)) {
                activity.finish();
            }
        }
    }

    public static void finishAllActivities() {
        for (Activity activity : activities()) {
            activity.finish();
        }
    }

    /** Finishes every live activity but those of the class. */
    public static void finishOtherActivities(Class<? extends Activity> keep) {
        for (Activity activity : activities()) {
            if (activity.getClass() != keep) {
                activity.finish();
            }
        }
    }

    public static void exitApp() {
        finishAllActivities();
        System.exit(0);
    }

    public static boolean isAppForeground() {
        Utils.getApp();
        return Utils.isForeground();
    }

    /** Registers a listener of the app's foreground and background, under a key to unregister it by. */
    public static void registerAppStatusChangedListener(Object key, Utils.OnAppStatusChangedListener listener) {
        Utils.getApp();
        synchronized (Utils.STATUS_LISTENERS) {
            Utils.STATUS_LISTENERS.put(key, listener);
        }
    }

    public static void unregisterAppStatusChangedListener(Object key) {
        synchronized (Utils.STATUS_LISTENERS) {
            Utils.STATUS_LISTENERS.remove(key);
        }
    }

    public static String getAppPackageName() {
        return Utils.getApp().getPackageName();
    }

    public static String getAppVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getAppVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? -1 : info.versionCode;
    }

    /** Opens the system settings page of this app. */
    public static void launchAppDetailsSettings() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse("package:" + getAppPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }

    private static PackageInfo packageInfo() {
        try {
            return Utils.getApp().getPackageManager().getPackageInfo(getAppPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
