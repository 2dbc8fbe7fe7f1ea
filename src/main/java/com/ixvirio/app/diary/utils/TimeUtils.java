/*
 * Passes timestamp formatting straight to the common TimeUtil and returns its string unchanged for
 * the given reference time.
 */
package com.ixvirio.app.diary.utils;

import android.content.Context;

import com.ixvirio.app.common.utils.TimeUtil;

public class TimeUtils {

    public static String timestampFormat(Context context, long timestamp, long nowTime) {
        return TimeUtil.timestampFormat(context, timestamp, nowTime);
    }

}
