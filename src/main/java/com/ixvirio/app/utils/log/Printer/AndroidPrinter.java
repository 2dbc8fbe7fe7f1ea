/*
 * Sends each message straight to Android's Log under the tag from LoggerOptions. It picks the Log
 * method that matches the priority constant, with ASSERT going to Log.wtf.
 */
package com.ixvirio.app.utils.log.Printer;

import android.util.Log;

class AndroidPrinter extends Printer {

    AndroidPrinter(LoggerOptions loggerOptions) {
        super(loggerOptions);
    }

    @Override
    protected void printf(int priority, String msg) {

        switch (priority) {
            case Log.ERROR:
                Log.e(options.tag, msg);
                break;
            case Log.DEBUG:
                Log.d(options.tag, msg);
                break;
            case Log.INFO:
                Log.i(options.tag, msg);
                break;
            case Log.WARN:
                Log.w(options.tag, msg);
                break;
            case Log.ASSERT:
                Log.wtf(options.tag, msg);
                break;
            case Log.VERBOSE:
                Log.v(options.tag, msg);
                break;
            // Any value that is not one of these six Log constants is dropped without output.
            default:
                break;
        }

    }
}
