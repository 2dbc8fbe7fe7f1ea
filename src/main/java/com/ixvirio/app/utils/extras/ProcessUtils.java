package com.ixvirio.app.utils.extras;

import android.app.ActivityManager;
import android.content.Context;

import com.dorrotro.lib.utils.Utils;

import java.util.List;

/**
 * Names and ids of the app's processes.
 */
public class ProcessUtils {

    /**
     * The name of the process with this pid, or null when it is not one of the running ones.
     */
    public static String getProcessName(int pid) {
        for (ActivityManager.RunningAppProcessInfo info : runningProcesses(Utils.getApp())) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }

    /**
     * The pid of the running process of this name, or -1 when none runs.
     */
    public static int getProcessIdByName(Context context, String processName) {
        for (ActivityManager.RunningAppProcessInfo info : runningProcesses(context)) {
            if (info.processName.equals(processName)) {
                return info.pid;
            }
        }
        return -1;
    }

    private static List<ActivityManager.RunningAppProcessInfo> runningProcesses(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am == null ? null : am.getRunningAppProcesses();
        return list == null ? java.util.Collections.<ActivityManager.RunningAppProcessInfo>emptyList() : list;
    }
}
