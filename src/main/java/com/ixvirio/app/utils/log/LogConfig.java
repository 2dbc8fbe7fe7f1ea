package com.ixvirio.app.utils.log;

import com.ixvirio.app.BuildConfig;

/**
 * Where the app's LogUtil writes: whether it logs at all and from which level, whether lines go
 * to logcat, and whether (and always) to the log file.
 */
public final class LogConfig {

    public static boolean enabled = true;

    public static int minLevel = 0;

    public static boolean printToLogcat = BuildConfig.DEBUG;

    /**
     * Whether the log file can be written (its folder exists).
     */
    public static boolean fileLogAvailable = false;

    public static boolean writeToFile = false;

    public static boolean alwaysWriteToFile = false;

    private LogConfig() {
    }
}
