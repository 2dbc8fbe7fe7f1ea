package com.ixvirio.app.utils;

import com.ixvirio.app.utils.log.LogUtil;

/**
 * The older screens' log; it writes to the app's log.
 */
public final class ZLog {

    private ZLog() {
    }

    public static void d(String msg) {
        LogUtil.d(msg);
    }

    public static void i(String msg) {
        LogUtil.i(msg);
    }
}
