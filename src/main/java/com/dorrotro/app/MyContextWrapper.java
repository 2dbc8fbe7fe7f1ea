/*
 * Wraps a base Context so that registering and unregistering broadcast receivers is logged, then
 * passed unchanged to the base. Registration logs start and end markers around printAction, which
 * reports package added or removed actions in the filter.
 */
package com.dorrotro.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;

import com.dorrotro.lib.log.LogUtil;

public class MyContextWrapper extends ContextWrapper {

    private static final String TAG = "MyContextWrapper";

    public MyContextWrapper(Context base) {
        super(base);
    }

    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        LogUtil.d("MyContextWrapper-------注册平台包名:" + receiver + "开始-------");
        // Starting at index 0 makes the walk visit every action in the filter.
        printAction(filter, 0);
        LogUtil.d("MyContextWrapper-------注册平台包名: " + receiver + "结束-------");
        // Logging finishes before delegation, so the returned sticky intent comes straight from
        // the base context.
        return super.registerReceiver(receiver, filter);
    }

    @Override
    public void unregisterReceiver(BroadcastReceiver receiver) {
        LogUtil.d("MyContextWrapper" + "Unregistering receiver: " + receiver);
        super.unregisterReceiver(receiver);
    }

    /**
     * Logs package added/removed actions of the filter, walking the actions recursively
     * until reading past the last one throws.
     */
    private void printAction(IntentFilter intentFilter, int i) {
        try {
            String action = intentFilter.getAction(i);
            if (action == Intent.ACTION_PACKAGE_ADDED
                    || action == Intent.ACTION_PACKAGE_REMOVED) {
                LogUtil.d("MyContextWrapper-------注册的广播行为: " + action);
            }
            // Each call handles one index and recurses with the next, adding one stack frame per
            // action.
            printAction(intentFilter, ++i);
        } catch (Exception e) {
            // Any exception ends the walk silently, so logging never interrupts registration.
            return;
        }
    }
}
