/*
 * Routes messages through the Orhanobut Logger library. When printing is enabled, the constructor
 * registers a pretty-format adapter whose log strategy hands each formatted message back to this
 * printer's write method instead of Logcat. printf only picks the Logger call that matches the
 * Android priority, and unknown priorities are ignored.
 */
package com.ixvirio.app.utils.log.Printer;

import android.util.Log;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.LogStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

public class LoggerPrinter extends Printer {

    public LoggerPrinter(LoggerOptions loggerOptions) {
        super(loggerOptions);
        if (loggerOptions.printEnable) {
            // Logger keeps its adapters in a static list, so each enabled LoggerPrinter that is
            // created registers one more adapter.
            Logger.addLogAdapter(new AndroidLogAdapter(PrettyFormatStrategy.newBuilder()
                    .showThreadInfo(true)  // Whether to show thread info or not
                    .tag(options.tag)   // Global tag for every log
                    .methodCount(5)         // How many method line to show
                    .methodOffset(6)        // Hides internal method calls up to offset
                    .logStrategy(new WriterLogStrategy()) // Changes the log strategy to print out
                    .build()));
        }
    }

    @Override
    protected void printf(int priority, String msg) {

        switch (priority) {
            case Log.ERROR:
                Logger.e(msg);
                break;
            case Log.DEBUG:
                Logger.d(msg);
                break;
            case Log.INFO:
                Logger.i(msg);
                break;
            case Log.WARN:
                Logger.w(msg);
                break;
            case Log.ASSERT:
                Logger.wtf(msg);
                break;
            case Log.VERBOSE:
                Logger.v(msg);
                break;
            default:
                break;
        }

    }

    /**
     * This is an inner class so it can call the enclosing printer's write method, and the tag
     * argument is dropped.
     */
    class WriterLogStrategy implements LogStrategy {

        @Override
        public void log(int priority, String tag, String message) {
            write(priority, message);
        }
    }

}
