/*
 * Logs through Timber, tagging each message with options.tag and choosing the Timber level from
 * the Android priority constant.
 */
package com.ixvirio.app.utils.log.Printer;

import android.util.Log;

import timber.log.Timber;

class TimberPrinter extends Printer {

    TimberPrinter(LoggerOptions loggerOptions) {
        super(loggerOptions);
        if (loggerOptions.printEnable) {
            // Timber keeps its planted trees globally, so each enabled TimberPrinter plants
            // another DebugTree, and without any tree Timber calls print nothing.
            Timber.plant(new Timber.DebugTree());
        }
    }

    @Override
    protected void printf(int priority, String msg) {

        switch (priority) {
            case Log.ERROR:
                // Timber.tag applies only to the next log call on the current thread, so each
                // branch sets it again.
                Timber.tag(options.tag).e(msg);
                break;
            case Log.DEBUG:
                Timber.tag(options.tag).d(msg);
                break;
            case Log.INFO:
                Timber.tag(options.tag).i(msg);
                break;
            case Log.WARN:
                Timber.tag(options.tag).w(msg);
                break;
            case Log.ASSERT:
                Timber.tag(options.tag).wtf(msg);
                break;
            case Log.VERBOSE:
                Timber.tag(options.tag).v(msg);
                break;
            default:
                break;
        }

    }
}
