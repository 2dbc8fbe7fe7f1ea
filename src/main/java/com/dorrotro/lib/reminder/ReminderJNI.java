/*
 * Declares the native entry points behind Reminder, each static and final with its body in a
 * native library that this class does not load itself. Calling one before that library is loaded
 * throws UnsatisfiedLinkError. Day counts come back as int and timestamps as long.
 */
package com.dorrotro.lib.reminder;

public class ReminderJNI {

    /**
     * 计算相差天数
     */
    public final static native int diffDays(long leftRange, long rightRange, boolean same);

    /**
     * 计算日期差
     */
    public final static native int diffDate(long leftRange, long rightRange, boolean same);

    /**
     * 下次提醒（按周）
     *
     * @return 最近时间戳
     */
    public final static native long getNextRemindTimeByWeek(long leftRange, boolean same);

    /**
     * 下次提醒（按周）
     *
     * @return 最近天数
     */
    public final static native int getNextRemindDaysByWeek(long leftRange, boolean same);

    /**
     * 下次提醒（按月）
     *
     * @return 最近天数
     */
    public final static native int getNextRemindDaysByMonth(long leftRange, boolean same);

    /**
     * 下次提醒（按月）
     *
     * @return 最近时间戳
     */
    public final static native long getNextRemindTimeByMonth(long leftRange, boolean same);

    /**
     * 下次提醒（按年）
     *
     * @return 最近天数
     */
    public final static native int getNextRemindDaysByYear(long leftRange, boolean same);

    /**
     * 下次提醒（按年）
     *
     * @return 最近时间戳
     */
    public final static native long getNextRemindTimeByYear(long leftRange, boolean same);
}
