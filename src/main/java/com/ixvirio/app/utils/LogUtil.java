/*
 * Static logging front end. Each public level method first asks isLoggable whether any output
 * could happen for its numeric level (verbose 0, debug 1, info 2, warn 3, error 4). It then calls
 * log, which reads the caller's file, method and line from the stack and builds one line. That
 * line goes to Logcat under the tag "AppLog" and to LogFileWriter with a one-letter level prefix.
 * The static switches in LogConfig are read on every call.
 */
package com.ixvirio.app.utils;

import android.util.Log;

import com.ixvirio.app.utils.log.LogConfig;
import com.ixvirio.app.utils.log.LogFileWriter;

public class LogUtil {
    private final static String[] tags = new String[]{
            "SocketManager"
    };

    static enum LogLevel {
        DEBUG, ERROR, INFO, VERBOSE, WARN
    }

    /**
     * Fails when logging is disabled or the level is below LogConfig.minLevel; with minLevel 2,
     * debug (1) stops here while warn (3) goes on. After that it passes if Logcat printing is on,
     * if file logging is both available and on, or if force is set.
     */
    private static boolean isLoggable(int level, boolean force) {
        if (!LogConfig.enabled) {
            return false;
        }

        if (LogConfig.minLevel > level) {
            return false;
        }

        if (LogConfig.printToLogcat) {
            return true;
        }

        if ((LogConfig.fileLogAvailable && LogConfig.writeToFile) || force) {
            return true;
        }

        return false;
    }

    public static void debug(String msg) {
        if (isLoggable(1, false)) {
            log(LogLevel.DEBUG, msg, 2, true, null, false);
        }
    }

    public static void debug(String msg, boolean forceWriteToFile) {
        // alwaysWriteToFile is checked outside isLoggable, so it lets the message through even
        // when logging is disabled or the level is below minLevel.
        if (isLoggable(1, forceWriteToFile) || LogConfig.alwaysWriteToFile) {
            log(LogLevel.DEBUG, msg, 2, true, null, forceWriteToFile);
        }
    }

    public static void debug(String msg, Throwable tr) {
        if (isLoggable(1, false)) {
            log(LogLevel.DEBUG, msg, 2, true, tr, false);
        }
    }

    public static void error(String msg) {
        if (isLoggable(4, false)) {
            log(LogLevel.ERROR, msg, 2, true, null, false);
        }
    }

    public static void error(String msg, boolean forceWriteToFile) {
        if (isLoggable(4, forceWriteToFile) || LogConfig.alwaysWriteToFile) {
            log(LogLevel.ERROR, msg, 2, true, null, forceWriteToFile);
        }
    }

    public static void info(String msg) {
        if (isLoggable(2, false)) {
            log(LogLevel.INFO, msg, 2, true, null, false);
        }
    }

    public static void info(String msg, boolean forceWriteToFile) {
        if (isLoggable(2, forceWriteToFile) || LogConfig.alwaysWriteToFile) {
            log(LogLevel.INFO, msg, 2, true, null, forceWriteToFile);
        }
    }

    public static void verbose(String msg) {
        if (isLoggable(0, false)) {
            log(LogLevel.VERBOSE, msg, 2, true, null, false);
        }
    }

    public static void warn(String msg) {
        if (isLoggable(3, false)) {
            log(LogLevel.WARN, msg, 2, true, null, false);
        }
    }

    /**
     * methodCount is the stack depth to report. Index 0 is log itself, 1 the public level method
     * and 2 the code that called LogUtil, which is why callers pass 2. Only Logcat receives tr;
     * the file line holds the message alone.
     */
    private static void log(LogLevel level, String msg, int methodCount, boolean isForceMultiThread, Throwable tr, boolean forceWriteToFile) {

        StackTraceElement st = new Throwable().getStackTrace()[methodCount];
        String fileName = st.getFileName();
        // A stack frame may lack a file name, so the class name is used instead.
        if (fileName == null) fileName = st.getClassName();
        String methodName = st.getMethodName();
        int lineNumber = st.getLineNumber();
        if (fileName != null && fileName.contains(".java")) {
            fileName = fileName.replace(".java", "");
        }

        String dateTime = DateUtils.getCurrentTime();
        int pid = android.os.Process.myPid();
        int tid = android.os.Process.myTid();

        String log;
        // With this flag set, the method name sits between file and line, as in "<MainActivity:
        // onCreate: 42> msg" after the time, pid and tid.
        if (isForceMultiThread) {
            log  = String.format("%s pid＝%d tid=%d <%s: %s: %d> %s", dateTime, pid, tid, fileName, methodName, lineNumber, msg);
        } else {
            log  = String.format("%s pid＝%d tid=%d <%s: %d> %s", dateTime, pid, tid, fileName, lineNumber, msg);
        }

        switch (level) {
            case DEBUG:
                if (LogConfig.printToLogcat) {
                    if (tr == null) {
                        Log.d("AppLog", log);
                    } else {
                        Log.d("AppLog", log, tr);
                    }
                }
                // A file line is written when file logging is available and on, or whenever
                // alwaysWriteToFile is set.
                if ((LogConfig.fileLogAvailable && LogConfig.writeToFile) || LogConfig.alwaysWriteToFile) {
                    LogFileWriter.getInstance().write("D/ " + log, forceWriteToFile);
                }
                break;
            case ERROR:
                if (LogConfig.printToLogcat) {
                    if (tr == null) {
                        Log.e("AppLog", log);
                    } else {
                        Log.e("AppLog", log, tr);
                    }
                }
                if ((LogConfig.fileLogAvailable && LogConfig.writeToFile) || LogConfig.alwaysWriteToFile) {
                    LogFileWriter.getInstance().write("E/ " + log, forceWriteToFile);
                }
                break;
            case INFO:
                if (LogConfig.printToLogcat) {
                    if (tr == null) {
                        Log.i("AppLog", log);
                    } else {
                        Log.i("AppLog", log, tr);
                    }
                }
                if ((LogConfig.fileLogAvailable && LogConfig.writeToFile) || LogConfig.alwaysWriteToFile) {
                    LogFileWriter.getInstance().write("I/ " + log, forceWriteToFile);
                }
                break;
            case VERBOSE:
                if (LogConfig.printToLogcat) {
                    if (tr == null) {
                        Log.v("AppLog", log);
                    } else {
                        Log.v("AppLog", log, tr);
                    }
                }
                if ((LogConfig.fileLogAvailable && LogConfig.writeToFile) || LogConfig.alwaysWriteToFile) {
                    LogFileWriter.getInstance().write("V/ " + log, forceWriteToFile);
                }
                break;
            case WARN:
                if (LogConfig.printToLogcat) {
                    if (tr == null) {
                        Log.w("AppLog", log);
                    } else {
                        Log.w("AppLog", log, tr);
                    }
                }
                // Unlike the other levels, warnings reach the file only while fileLogAvailable is
                // true; alwaysWriteToFile cannot bypass that check here.
                if (LogConfig.fileLogAvailable && (LogConfig.writeToFile || LogConfig.alwaysWriteToFile)) {
                    LogFileWriter.getInstance().write("W/ " + log, forceWriteToFile);
                }
                break;

            default:
                break;
        }
    }
}
