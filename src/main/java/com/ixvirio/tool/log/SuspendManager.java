/*
 * Static helpers that start, bind, stop and toggle SuspendWindowService. Starting both starts the
 * service and binds it through one shared ServiceConnection. That connection records the binder as
 * mWindow when it implements ISuspendWindow and clears it on disconnect. Stopping unbinds the
 * connection, drops it and stops the service. Toggling picks one of the two from ProgessUtils'
 * running-service check.
 */
package com.ixvirio.tool.log;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;

/**
 * 提供开放接口 启动和销毁悬窗服务
 */
public class SuspendManager {
    /**
     * State is static and shared by all callers; the connection is built on start and released on
     * stop.
     */
    private static ISuspendWindow mWindow;
    private static Handler mHandler;

    private static ServiceConnection mServiceConnecttion;

    // 启动悬窗服务
    public static void startSuspend(Context context) {
        // Created once, on the main looper of the first context passed in.
        if (mHandler == null)
            mHandler = new Handler(context.getMainLooper());

        final Intent intent = new Intent(context, SuspendWindowService.class);
        // Started as well as bound, so the service keeps running after an unbind until stopSuspend
        // stops it.
        context.startService(intent);
        // The connection is reused across calls until stopSuspend clears it.
        if (mServiceConnecttion == null) {
            mServiceConnecttion = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    if (service instanceof ISuspendWindow) {
                        mWindow = (ISuspendWindow) service;
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    mWindow = null;
                }
            };
        }
        context.bindService(intent, mServiceConnecttion, Context.BIND_AUTO_CREATE);
    }

    // 停止悬窗服务
    public static void stopSuspend(Context context) {
        // The connection is non-null only while bound, so a repeated stop does not unbind again.
        if (mServiceConnecttion != null) {
            context.unbindService(mServiceConnecttion);
            mServiceConnecttion = null;
        }
        final Intent intent = new Intent(context, SuspendWindowService.class);
        context.stopService(intent);
    }

    // 获取悬窗服务状态
    public static boolean isSuspendServiceRunning(Context context) {
        return ProgessUtils.isServiceRunning(context, SuspendWindowService.class.getName());
    }

    // 打开或者关闭服务
    public static void toggleSuspendService(Context context) {
        if (!isSuspendServiceRunning(context)) {
            startSuspend(context);
        } else {
            stopSuspend(context);
        }
    }
}
