package com.ixvirio.app.utils.log;

import android.util.Log;

import com.ixvirio.app.utils.log.Printer.LoggerOptions;
import com.ixvirio.app.utils.log.Printer.Printer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's log. Messages take "{}" place holders, filled in order by the arguments. The forms
 * with a leading boolean mark lines that matter in release builds too; all go through one
 * {@link Printer} made from the default {@link LoggerOptions}.
 */
public final class LogUtil {

    private static Printer sPrinter = Printer.create(new LoggerOptions.Builder().build());

    private LogUtil() {
    }

    public static void d(String msg, Object... args) {
        log(Log.DEBUG, format(msg, args));
    }

    public static void d(boolean important, String msg, Object... args) {
        log(Log.DEBUG, format(msg, args));
    }

    public static void debug(String msg, Object... args) {
        d(msg, args);
    }

    public static void i(String msg, Object... args) {
        log(Log.INFO, format(msg, args));
    }

    public static void i(boolean important, String msg, Object... args) {
        log(Log.INFO, format(msg, args));
    }

    public static void warn(String msg, Object... args) {
        log(Log.WARN, format(msg, args));
    }

    public static void e(String msg, Object... args) {
        log(Log.ERROR, format(msg, args));
    }

    public static void e(boolean important, String msg, Object... args) {
        log(Log.ERROR, format(msg, args));
    }

    public static void e(Throwable throwable) {
        log(Log.ERROR, Log.getStackTraceString(throwable));
    }

    public static void e(Throwable throwable, String msg, Object... args) {
        log(Log.ERROR, format(msg, args) + '\n' + Log.getStackTraceString(throwable));
    }

    public static void e(boolean important, Throwable throwable, String msg, Object... args) {
        e(throwable, msg, args);
    }

    public static void error(Object msg) {
        log(Log.ERROR, String.valueOf(msg));
    }

    /**
     * Logs a JSON object, array or text, indented.
     */
    public static void json(Object json) {
        String text;
        try {
            if (json instanceof JSONObject) {
                text = ((JSONObject) json).toString(2);
            } else if (json instanceof JSONArray) {
                text = ((JSONArray) json).toString(2);
            } else {
                String raw = String.valueOf(json).trim();
                text = raw.startsWith("[") ? new JSONArray(raw).toString(2) : new JSONObject(raw).toString(2);
            }
        } catch (JSONException e) {
            text = String.valueOf(json);
        }
        log(Log.DEBUG, text);
    }

    private static void log(int priority, String msg) {
        sPrinter.log(priority, msg);
    }

    /**
     * Fills each "{}" with the next argument; arguments left over are appended.
     */
    static String format(String msg, Object... args) {
        if (msg == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return msg;
        }
        StringBuilder out = new StringBuilder();
        int from = 0;
        int arg = 0;
        int at;
        while (arg < args.length && (at = msg.indexOf("{}", from)) >= 0) {
            out.append(msg, from, at).append(args[arg++]);
            from = at + 2;
        }
        out.append(msg.substring(from));
        while (arg < args.length) {
            out.append(' ').append(args[arg++]);
        }
        return out.toString();
    }
}
