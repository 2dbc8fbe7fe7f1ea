package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

/** Stand-in for MiPush's Logger: the push client here writes no log. */
public class Logger {
    public static void setLogger(Context context, LoggerInterface logger) {
    }

    public static void disablePushFileLog(Context context) {
    }
}
