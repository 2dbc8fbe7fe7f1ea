/*
 * Converts between calendar dates and timestamps in seconds. getTimeStamp builds midnight of a
 * given date and adds the offset from TimeTools.getAdjustSeconds(). getDateFromeTimeStamp turns
 * seconds back into a Calendar, and moveTimeStamp uses it to step one day back or forward.
 */
package com.ixvirio.app.classes.chat.history;

import com.dorrotro.common.tools.TimeTools;

import java.util.Calendar;

public class TimestampUtil {

    /**
     * 获取指定年月日零点的时间戳（秒）
     * @param year
     * @param month
     * @param dayOfMonth
     * @return
     */
    public static long getTimeStamp(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // Clearing first removes the current time's fields, so only the values set below define
        // the instant.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        // This is Calendar's zero-based MONTH field, so January is passed as 0.
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Integer division truncates milliseconds to whole seconds before the adjustment is added.
        return calendar.getTimeInMillis() / 1000 + TimeTools.getAdjustSeconds();
    }

    /**
     * 向前向后移动时间戳一天
     * @param currentTs
     * @param isPrev
     * @return
     */
    public static long moveTimeStamp(long currentTs, boolean isPrev) {
        Calendar calendar = getDateFromeTimeStamp(currentTs);
        if (isPrev) {
            // Calendar.getInstance() is lenient by default, so day 0 rolls back to the last day of
            // the previous month. For example, March 1 becomes February 28, or February 29 in a
            // leap year.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
            return calendar.getTimeInMillis() / 1000;
        } else {
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
            return calendar.getTimeInMillis() / 1000;
        }
    }

    /**
     * 通过时间戳获取日期
     *
     * @param timestamp
     */
    public static Calendar getDateFromeTimeStamp(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // The input is in seconds, so it is scaled to milliseconds here.
        calendar.setTimeInMillis(timestamp * 1000);
        return calendar;
    }
}
