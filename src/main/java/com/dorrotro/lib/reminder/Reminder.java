/*
 * Static facade that hands every call, with its arguments unchanged, to the matching native method
 * in ReminderJNI, so all the date arithmetic runs in native code. The next-reminder methods come
 * in pairs for week, month and year: one returns a day count as int, the other a timestamp as
 * long. No argument checking and no loading of the native library happen in this class.
 */
package com.dorrotro.lib.reminder;

public class Reminder {

    /**
     * 计算相差天数
     */
    public static int diffDays(long leftRange, long rightRange, boolean same) {
        // diffDays and diffDate take the same arguments and both return int, so any difference
        // between them lies only in the native implementation.
        return ReminderJNI.diffDays(leftRange, rightRange, same);
    }

    /**
     * 计算日期差
     */
    public static int diffDate(long leftRange, long rightRange, boolean same) {
        return ReminderJNI.diffDate(leftRange, rightRange, same);
    }

    /**
     * 下次提醒（按周）
     *
     * @return 最近时间戳
     */
    public static long getNextRemindTimeByWeek(long leftRange, boolean same) {
        return ReminderJNI.getNextRemindTimeByWeek(leftRange, same);
    }

    /**
     * 下次提醒（按周）
     *
     * @return 最近天数
     */
    public static int getNextRemindDaysByWeek(long leftRange, boolean same) {
        return ReminderJNI.getNextRemindDaysByWeek(leftRange, same);
    }

    /**
     * 下次提醒（按月）
     *
     * @return 最近天数
     */
    public static int getNextRemindDaysByMonth(long leftRange, boolean same) {
        return ReminderJNI.getNextRemindDaysByMonth(leftRange, same);
    }

    /**
     * 下次提醒（按月）
     *
     * @return 最近时间戳
     */
    public static long getNextRemindTimeByMonth(long leftRange, boolean same) {
        return ReminderJNI.getNextRemindTimeByMonth(leftRange, same);
    }

    /**
     * 下次提醒（按年）
     *
     * @return 最近天数
     */
    public static int getNextRemindDaysByYear(long leftRange, boolean same) {
        return ReminderJNI.getNextRemindDaysByYear(leftRange, same);
    }

    /**
     * 下次提醒（按年）
     *
     * @return 最近时间戳
     */
    public static long getNextRemindTimeByYear(long leftRange, boolean same) {
        return ReminderJNI.getNextRemindTimeByYear(leftRange, same);
    }
}
