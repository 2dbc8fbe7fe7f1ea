package com.ixvirio.app.utils.log;

/**
 * Short names for the log levels of LogUtil; "{}" in the message takes the arguments in turn.
 */
public final class Logger {

    private Logger() {
    }

    public static void debug(String msg, Object... args) {
        LogUtil.d(msg, args);
    }

    public static void info(String msg, Object... args) {
        LogUtil.i(msg, args);
    }

    public static void log(String msg, Object... args) {
        LogUtil.d(msg, args);
    }
}
