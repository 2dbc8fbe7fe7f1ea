package com.dorrotro.lib.log;

import android.util.Log;

/**
 * The app's log: each message names its calling class as its tag, and each "{}" in it is replaced by
 * the next argument in turn. A leading boolean marks a line that is to be logged in any build; this
 * log has no switch for builds, so every line is logged either way.
 */
public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void v(String msg, Object... args) {
        print(Log.VERBOSE, null, msg, args);
    }

    public static void v(boolean always, String msg, Object... args) {
        print(Log.VERBOSE, null, msg, args);
    }

    public static void d(Object msg) {
        print(Log.DEBUG, null, String.valueOf(msg));
    }

    public static void d(String msg, Object... args) {
        print(Log.DEBUG, null, msg, args);
    }

    public static void d(boolean always, String msg, Object... args) {
        print(Log.DEBUG, null, msg, args);
    }

    public static void debug(String msg, Object... args) {
        print(Log.DEBUG, null, msg, args);
    }

    public static void i(String msg, Object... args) {
        print(Log.INFO, null, msg, args);
    }

    public static void i(boolean always, String msg, Object... args) {
        print(Log.INFO, null, msg, args);
    }

    public static void info(String msg, Object... args) {
        print(Log.INFO, null, msg, args);
    }

    public static void w(String msg, Object... args) {
        print(Log.WARN, null, msg, args);
    }

    public static void w(boolean always, String msg, Object... args) {
        print(Log.WARN, null, msg, args);
    }

    public static void warn(String msg, Object... args) {
        print(Log.WARN, null, msg, args);
    }

    public static void e(String msg, Object... args) {
        print(Log.ERROR, null, msg, args);
    }

    public static void e(boolean always, String msg, Object... args) {
        print(Log.ERROR, null, msg, args);
    }

    public static void e(Throwable tr, String msg, Object... args) {
        print(Log.ERROR, tr, msg, args);
    }

    public static void e(boolean always, Throwable tr, String msg, Object... args) {
        print(Log.ERROR, tr, msg, args);
    }

    public static void error(String msg, Object... args) {
        print(Log.ERROR, null, msg, args);
    }

    public static void wtf(Throwable tr) {
        print(Log.ASSERT, tr, String.valueOf(tr));
    }

    /** Logs a JSON text or object, indented where it parses. */
    public static void json(Object json) {
        String text = String.valueOf(json);
        try {
            String trimmed = text.trim();
            if (trimmed.startsWith("{")) {
                text = new org.json.JSONObject(trimmed).toString(2);
            } else if (trimmed.startsWith("[")) {
                text = new org.json.JSONArray(trimmed).toString(2);
            }
        } catch (Exception ignored) {
            // logged as it is
        }
        print(Log.DEBUG, null, text);
    }

    /** Replaces each "{}" of the message by the next argument. */
    static String format(String msg, Object... args) {
        if (msg == null) {
            msg = "null";
        }
        if (args == null || args.length == 0) {
            return msg;
        }
        StringBuilder out = new StringBuilder(msg.length() + 16 * args.length);
        int from = 0;
        int next = 0;
        int at;
        while (next < args.length && (at = msg.indexOf("{}", from)) >= 0) {
            out.append(msg, from, at).append(args[next++]);
            from = at + 2;
        }
        return out.append(msg, from, msg.length()).toString();
    }

    private static void print(int priority, Throwable tr, String msg, Object... args) {
        String text = format(msg, args);
        if (tr != null) {
            text = text + '\n' + Log.getStackTraceString(tr);
        }
        Log.println(priority, callerTag(), text);
    }

    private static String callerTag() {
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            String name = element.getClassName();
            if (!name.equals(LogUtil.class.getName())) {
                name = name.substring(name.lastIndexOf('.') + 1);
                int inner = name.indexOf('$');
                return inner > 0 ? name.substring(0, inner) : name;
            }
        }
        return TAG;
    }
}
