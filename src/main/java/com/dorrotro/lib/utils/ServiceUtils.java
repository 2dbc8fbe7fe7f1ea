package com.dorrotro.lib.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

/**
 * Starts, stops and finds the app's services.
 */
public final class ServiceUtils {

    private ServiceUtils() {
    }

    public static void startService(Class<?> service) {
        Utils.getApp().startService(new Intent(Utils.getApp(), service));
    }

    public static boolean stopService(Class<?> service) {
        return Utils.getApp().stopService(new Intent(Utils.getApp(), service));
    }

    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning(Class<?> service) {
        ActivityManager am = (ActivityManager) Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
            if (service.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
