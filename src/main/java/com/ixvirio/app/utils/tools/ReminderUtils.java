package com.ixvirio.app.utils.tools;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;
import java.util.Date;

/**
 * Day counts of the anniversaries and reminders. Times are in seconds; days are whole calendar days
 * of the device's time zone. A lunar reminder repeats on its lunar month and day (a day that the
 * month lacks falls on the month's last day; a leap month counts only in the years that have it).
 */
public class ReminderUtils {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * Days from the day of nowTs to the day of ts: positive when ts is later.
     */
    public static long getDiffDayFromNow(long ts, long nowTs, boolean isLunar) {
        return daysBetween(startOfDay(nowTs * 1000L), startOfDay(ts * 1000L));
    }

    /**
     * The span from the day of nowTs to the day of ts in whole years, months and days (never
     * negative: the earlier of the two is the start).
     */
    public static SolarDate getDiffDateFromNow(long ts, long nowTs, boolean isLunar) {
        Calendar from = calendarOf(startOfDay(Math.min(ts, nowTs) * 1000L));
        long to = startOfDay(Math.max(ts, nowTs) * 1000L);
        Calendar toCalendar = calendarOf(to);
        int months = (toCalendar.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * 12
                + toCalendar.get(Calendar.MONTH) - from.get(Calendar.MONTH);
        Calendar probe = (Calendar) from.clone();
        probe.add(Calendar.MONTH, months);
        if (probe.getTimeInMillis() > to) {
            months--;
            probe = (Calendar) from.clone();
            probe.add(Calendar.MONTH, months);
        }
        return new SolarDate(months / 12, months % 12, (int) daysBetween(probe.getTimeInMillis(), to));
    }

    public static long getNextRemindDaysByWeek(long remindTs, boolean isLunar) {
        return daysFromToday(getNextRemindTimeByWeek(remindTs, isLunar));
    }

    public static long getNextRemindDaysByMonth(long remindTs, boolean isLunar) {
        return daysFromToday(getNextRemindTimeByMonth(remindTs, isLunar));
    }

    public static long getNextRemindDaysByYear(long remindTs, boolean isLunar) {
        return daysFromToday(getNextRemindTimeByYear(remindTs, isLunar));
    }

    /**
     * The next time, today or later, that falls on the weekday of remindTs, at its time of day.
     */
    public static long getNextRemindTimeByWeek(long remindTs, boolean isLunar) {
        Calendar next = calendarOf(remindTs * 1000L);
        long today = startOfDay(System.currentTimeMillis());
        while (startOfDay(next.getTimeInMillis()) < today) {
            next.add(Calendar.DAY_OF_MONTH, 7);
        }
        return next.getTimeInMillis() / 1000L;
    }

    /**
     * The next time, today or later, that falls on the day of the month of remindTs.
     */
    public static long getNextRemindTimeByMonth(long remindTs, boolean isLunar) {
        return nextOccurrence(remindTs, isLunar, false);
    }

    /**
     * The next time, today or later, that falls on the month and day of remindTs.
     */
    public static long getNextRemindTimeByYear(long remindTs, boolean isLunar) {
        return nextOccurrence(remindTs, isLunar, true);
    }

    private static long nextOccurrence(long remindTs, boolean isLunar, boolean yearly) {
        long today = startOfDay(System.currentTimeMillis());
        long millis = remindTs * 1000L;
        if (isLunar) {
            ChineseCalendar origin = new ChineseCalendar();
            origin.setTime(new Date(millis));
            int month = origin.get(ChineseCalendar.MONTH);
            int day = origin.get(ChineseCalendar.DAY_OF_MONTH);
            boolean leap = origin.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
            ChineseCalendar cursor = (ChineseCalendar) origin.clone();
            for (int i = 1; i <= 2000; i++) {
                if (startOfDay(cursor.getTimeInMillis()) >= today
                        && (!yearly || (cursor.get(ChineseCalendar.MONTH) == month
                        && (cursor.get(ChineseCalendar.IS_LEAP_MONTH) == 1) == leap))) {
                    return cursor.getTimeInMillis() / 1000L;
                }
                cursor = (ChineseCalendar) origin.clone();
                cursor.set(ChineseCalendar.DAY_OF_MONTH, 1);
                cursor.add(ChineseCalendar.MONTH, i);
                // moved to the day by add: a set() after the add() lands ICU's calendar back in the
                // origin's lunar year
                cursor.add(ChineseCalendar.DAY_OF_MONTH, Math.min(day, cursor.getActualMaximum(ChineseCalendar.DAY_OF_MONTH)) - 1);
            }
            return remindTs;
        }
        Calendar origin = calendarOf(millis);
        int day = origin.get(Calendar.DAY_OF_MONTH);
        Calendar cursor = (Calendar) origin.clone();
        int step = yearly ? 12 : 1;
        for (int i = step; startOfDay(cursor.getTimeInMillis()) < today; i += step) {
            cursor = (Calendar) origin.clone();
            cursor.set(Calendar.DAY_OF_MONTH, 1);
            cursor.add(Calendar.MONTH, i);
            cursor.set(Calendar.DAY_OF_MONTH, Math.min(day, cursor.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        return cursor.getTimeInMillis() / 1000L;
    }

    private static long daysFromToday(long ts) {
        return daysBetween(startOfDay(System.currentTimeMillis()), startOfDay(ts * 1000L));
    }

    private static long daysBetween(long fromDayStart, long toDayStart) {
        return Math.round((toDayStart - fromDayStart) / (double) DAY_MILLIS);
    }

    private static Calendar calendarOf(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    private static long startOfDay(long millis) {
        Calendar calendar = calendarOf(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
