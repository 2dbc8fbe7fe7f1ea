package com.ixvirio.app.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Process;
import android.widget.ListView;
import android.widget.Toast;

import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.common.AppManager;

import java.io.File;
import java.util.List;

/**
 * App-wide helpers of the older screens: the current activity, strings and toasts, the app's
 * state, its cache, and list views' common look.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * The activity on top of the app's stack, or null.
     */
    public static Activity currentActivity() {
        return new AppManager().currentActivity();
    }

    /**
     * Whether one of the app's processes is in the foreground.
     */
    public static boolean isAppForeground() {
        Context context = Ixvirio.getAppContext();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.processName.startsWith(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getString(int resId) {
        return Ixvirio.getAppContext().getString(resId);
    }

    public static void showToast(int resId) {
        Toast.makeText(Ixvirio.getAppContext(), resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Finishes every activity, then ends the process.
     */
    public static void exitApp() {
        new AppManager().finishAllActivity();
        Process.killProcess(Process.myPid());
    }

    /**
     * Deletes the files of the app's cache folder.
     */
    public static void clearCache() {
        deleteChildren(Ixvirio.getAppContext().getCacheDir());
    }

    private static void deleteChildren(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteChildren(file);
            }
            file.delete();
        }
    }

    /**
     * The common look of the older screens' lists: no press color behind the rows.
     */
    public static void setupListView(ListView listView) {
        listView.setCacheColorHint(Color.TRANSPARENT);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
    }

    public static void initListView(ListView listView) {
        setupListView(listView);
    }
}
