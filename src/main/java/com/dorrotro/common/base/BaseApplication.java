package com.dorrotro.common.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import com.dorrotro.common.event.ApplicationEvent;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.eventbus.EventBus;

/**
 * The base of the app's Application. It finds which of the app's processes is starting and tells ApplicationEvent's listeners of the start: the main process (also once
 * more off the main thread), the game process (":game") or the push process (":push").
 */
public abstract class BaseApplication extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();
        onCreate(processName(this));
    }

    /**
     * Runs once in each process; processName is the process's name (the package name for the main
     * process).
     */
    protected void onCreate(String processName) {
        String packageName = getPackageName();
        if (packageName.equals(processName)) {
            EventBus.post(ApplicationEvent.class).onMainProcessCreate(this);
            AppTools.getAppExecutors().backThread().execute(() ->
                    EventBus.post(ApplicationEvent.class).onMainProcessAsyncCreate(this));
        } else if ((packageName + ":game").equals(processName)) {
            EventBus.post(ApplicationEvent.class).onGameProcessCreate(this);
        } else if ((packageName + ":push").equals(processName)) {
            EventBus.post(ApplicationEvent.class).onPushProcessCreate(this);
        }
    }

    private static String processName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }
}
