/*
 * Turns anniversary records into display text and day counts, and orders them for a list.
 * getDateString chooses lunar or solar formatting by calendar type. The comparator groups records
 * by type and ranks them by the stored remaining days. The day and SolarDate helpers roll a past
 * repeating date forward to its next weekly, monthly or yearly occurrence through ReminderUtils.
 * Timestamps are in seconds, and the class keeps no state.
 */
package com.ixvirio.app.feature.anniversary;

import android.content.Context;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.domain.model.anniversary.AnniversaryData;
import com.ixvirio.app.utils.extras.CalendarUtil;
import com.ixvirio.app.utils.tools.LunarDate;
import com.ixvirio.app.utils.tools.LunarUtils;
import com.ixvirio.app.utils.tools.ReminderUtils;
import com.ixvirio.app.utils.tools.SolarDate;

import java.util.Comparator;

public class AnniversaryUtils {
    /**
     * Returns an empty string for a null record or for any calendar type other than 0 or 1;
     * remindTs is in seconds, hence the multiplication by 1000 before the solar formatter.
     */
    public static String getDateString(Context context, AnniversaryData anniversaryData) {
        if (null != anniversaryData) {
            // calendar type 0 = lunar, 1 = solar
            if (anniversaryData.getCalendarType() == 0) {
                LunarDate lunarDate = LunarUtils.solar2Lunar(anniversaryData.getRemindTs());
                return getLunarDateString(context, lunarDate);
            } else if (1 == anniversaryData.getCalendarType()) {
                return CalendarUtil.getDateWithWeek(anniversaryData.getRemindTs() * 1000);
            }
        }
        return "";
    }

    /**
     * format lunar date
     */
    public static String getLunarDateString(Context context, LunarDate lunarDate) {
        StringBuilder dateString = new StringBuilder("");
        if (null != lunarDate) {
            // The resource arrays are indexed directly: month and day are 1-based and shifted to
            // 0-based indexes, while stem and branch values are used as indexes unchanged.
            String[] months = context.getResources().getStringArray(R.array.months);
            String[] days = context.getResources().getStringArray(R.array.days);
            String stems[] = context.getResources().getStringArray(R.array.stems);
            String branches[] = context.getResources().getStringArray(R.array.branches);

            // Values below 1 clamp to index 0, so month 0 and month 1 both pick the first entry,
            // and month 3 picks index 2.
            final int month = lunarDate.getMonth() - 1 < 0 ? 0 : lunarDate.getMonth() - 1;
            final int day = lunarDate.getDay() - 1 < 0 ? 0 : lunarDate.getDay() - 1;
            LogUtil.d("getLunarDateString : year={} month={} day={}", lunarDate.getYear(), month, day);

            // Builds the year, then the stem and branch names in parentheses followed by a space,
            // then the optional leap marker, then the month and day names.
            dateString.append(lunarDate.getYear()).append("(")
                    .append(stems[lunarDate.getStem()]).append(branches[lunarDate.getBranch()]).append(") ");
            if (lunarDate.isLeapMonth()) dateString.append(context.getResources().getString(R.string.anniversary_leap));
            dateString.append(months[month])
                    .append(days[day]);
        }
        return dateString.toString();
    }

    /**
     * 计算已经相恋了多少天，存在一定的异常
     */
    @Deprecated
    public static long caculateLovedTime(long withLoverTime, long nowTimestamps) {
        // A zero difference becomes 1, so a date on the current day counts as day one rather than
        // zero.
        final long loveTimes = Math.abs(ReminderUtils.getDiffDayFromNow(withLoverTime, nowTimestamps, false));
        return loveTimes == 0 ? 1 : loveTimes;
    }

    /**
     * Sorts by type ascending. Within a type, entries that isPast reports as not past come first,
     * and entries with the same past status are ordered by absolute remain_day ascending. Example
     * in type 0: remain_day values 2, 10 and -5 sort as 2, 10, -5. Every type 1 entry counts as
     * past, so those entries order only by distance.
     */
    public static Comparator<AnniversaryData> anniversaryComparator = (anniversaryData, t1) -> {
        // Current time in seconds, read on each comparison; neither isPast nor the two-argument
        // getDays reads it, so the ordering depends only on type and remain_day.
        long timestamp = System.currentTimeMillis() / 1000;
        final boolean isLunar = anniversaryData.getCalendarType() == 0;
        if (anniversaryData.getType() > t1.getType()) {
            return 1;
        } else if (anniversaryData.getType() < t1.getType()) {
            return -1;
        } else {
            if (isPast(anniversaryData.getRepeatType(), anniversaryData.getType(), anniversaryData.getRemindTs(), timestamp, isLunar, anniversaryData.getRemain_day())) {
                if (!isPast(t1.getRepeatType(), t1.getType(), t1.getRemindTs(), timestamp, isLunar, t1.getRemain_day())) {
                    return 1;
                } else {
                    if (getDays(anniversaryData, timestamp) < getDays(t1, timestamp)) {
                        return -1;
                    } else if (getDays(anniversaryData, timestamp) > getDays(t1, timestamp)) {
                        return 1;
                    }
                    return 0;
                }
            } else {
                if (isPast(t1.getRepeatType(), t1.getType(), t1.getRemindTs(), timestamp, isLunar, t1.getRemain_day())) {
                    return -1;
                }
                if (getDays(anniversaryData, timestamp) < getDays(t1, timestamp)) {
                    return -1;
                } else if (getDays(anniversaryData, timestamp) > getDays(t1, timestamp)) {
                    return 1;
                }
                return 0;
            }
        }
    };

    /**
     * Ignores nowTimestamps and returns the stored remain_day without its sign, so -5 and 5 both
     * give 5.
     */
    public static long getDays(AnniversaryData anniversaryData, long nowTimestamps) {
        return Math.abs(anniversaryData.getRemain_day());
    }

    /**
     * A remindTs of 0 yields 0 days. Type 1 and future dates give the plain absolute day distance.
     * Past dates of other types roll forward by repeat type to the next occurrence, and an unknown
     * repeat type falls back to the absolute distance.
     */
    public static long getDays(long remindTs, int remindType, int calendarType, int type, long nowTimestamps) {
        long days;
        final boolean isLunar = calendarType == 0;
        if (remindTs != 0) {
            if (1 == type) {
                days = Math.abs(ReminderUtils.getDiffDayFromNow(remindTs, nowTimestamps, isLunar));
            } else if (remindTs > System.currentTimeMillis() / 1000) {
                days = Math.abs(ReminderUtils.getDiffDayFromNow(remindTs, nowTimestamps, isLunar));
            } else {
                // repeat type 1 = weekly, 2 = monthly, 3 = yearly
                switch (remindType) {
                    case 1:
                        days = ReminderUtils.getNextRemindDaysByWeek(remindTs, isLunar);
                        break;
                    case 2:
                        days = ReminderUtils.getNextRemindDaysByMonth(remindTs, isLunar);
                        break;
                    case 3:
                        days = ReminderUtils.getNextRemindDaysByYear(remindTs, isLunar);
                        break;
                    default:
                        days = Math.abs(ReminderUtils.getDiffDayFromNow(remindTs, nowTimestamps, isLunar));
                        break;
                }
            }
        } else {
            days = 0;
        }
        return days;
    }

    /**
     * Takes the same branches as the five-argument getDays but returns the SolarDate difference to
     * the target date; it has no special case for a remindTs of 0.
     */
    public static SolarDate getDaysFormat(AnniversaryData anniversaryData, long nowTimestamps) {
        SolarDate solarDate;
        int type = anniversaryData.getType();
        int remindType = anniversaryData.getRepeatType();
        long remindTs = anniversaryData.getRemindTs();
        final boolean isLunar = anniversaryData.getCalendarType() == 0;
        if (1 == type) {
            solarDate = ReminderUtils.getDiffDateFromNow(remindTs, nowTimestamps, isLunar);
        } else if (remindTs > System.currentTimeMillis() / 1000) {
            solarDate = ReminderUtils.getDiffDateFromNow(remindTs, nowTimestamps, isLunar);
        } else {
            // repeat type 1 = weekly, 2 = monthly, 3 = yearly
            switch (remindType) {
                case 1:
                    solarDate = ReminderUtils.getDiffDateFromNow(ReminderUtils.getNextRemindTimeByWeek(remindTs, isLunar), nowTimestamps, isLunar);
                    break;
                case 2:
                    solarDate = ReminderUtils.getDiffDateFromNow(ReminderUtils.getNextRemindTimeByMonth(remindTs, isLunar), nowTimestamps, isLunar);
                    break;
                case 3:
                    solarDate = ReminderUtils.getDiffDateFromNow(ReminderUtils.getNextRemindTimeByYear(remindTs, isLunar), nowTimestamps, isLunar);
                    break;
                default:
                    solarDate = ReminderUtils.getDiffDateFromNow(remindTs, nowTimestamps, isLunar);
                    break;
            }
        }
        return solarDate;
    }

    /**
     * 是否已过去
     * 1.type 为 1 时恒为 true
     * 2.否则剩余天数小于0
     */
    public static boolean isPast(int repeatType, int type, long remindTs, long timestamp, boolean isLunar, int remain_day) {
        // Only type and remain_day are read; for example, type 0 with remain_day 0 is not past,
        // while remain_day -1 is past.
        boolean isPast = true;
        if (1 == type) {
            return isPast = true;
        }
        return isPast = remain_day < 0;
    }
}
