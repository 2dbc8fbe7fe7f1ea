/*
 * Static helpers that turn chat timestamps and durations into display strings and day counts.
 * Epoch inputs are in seconds and are multiplied by 1000 before they reach Date, Calendar or
 * DateUtils. convertTimestampToDay is the exception and takes milliseconds. getLeftToday asks
 * getFragmentInMilliseconds, which delegates to getFragment, how far the current day has run. The
 * Calendar-based methods work in the device's default time zone.
 */
package com.ixvirio.app.social.chat.utils;

import android.content.Context;
import android.text.format.DateUtils;

import com.ixvirio.app.utils.extras.CalendarUtil;
import com.ixvirio.app.utils.extras.R;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class WCTimeUtils {


    /**
     * Treats seconds as epoch seconds. Each call builds a new SimpleDateFormat, so no formatter
     * state is shared between threads. It formats in the default locale and time zone.
     */
    public static String getFormatTime(long seconds, String formatString) {
        DateFormat df = new SimpleDateFormat(formatString, Locale.getDefault());
        Date date = new Date(seconds * 1000L);
        return df.format(date);
    }

    /**
     * Splits a duration in seconds into hours, minutes and seconds. Hours are not wrapped at 24,
     * so 3725 gives 01:02:05, 125 gives 02:05 and 90000 gives 25:00:00.
     */
    public static String getSecondFormatString(long second) {
        long s = second % 60;
        long m = (second / 60) % 60;
        long h = (second / 60) / 60;
        // The hour field is left out only when it is zero.
        if (h == 0) {
            return String.format("%02d:%02d", m, s);
        } else {
            return String.format("%02d:%02d:%02d", h, m, s);
        }
    }

    /**
     * Works like the two-argument form, but month and day names follow the locale the caller
     * passes in.
     */
    public static String getFormatTime(long seconds, String formatString, Locale locale) {
        DateFormat df = new SimpleDateFormat(formatString, locale);
        Date date = new Date(seconds * 1000L);
        return df.format(date);
    }

    public static String getFormatTime(long seconds) {
        return getFormatTime(seconds, "yyyy-MM-dd HH:mm:ss");
    }

    public static String getFormatTime2(long seconds) {
        return getFormatTime(seconds, "MM.dd HH:mm");
    }

    /**
     * Returns the standard offset from UTC in whole hours. ZONE_OFFSET leaves out daylight saving,
     * and integer division truncates, so a +5:30 zone gives 5.
     */
    public static int getTimeZone() {
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        int zoneOffset = cal.get(Calendar.ZONE_OFFSET);
        return zoneOffset / 60 / 60 / 1000;
    }

    /**
     * ms时间戳转化为天数
     */
    public static int convertTimestampToDay(long timestamp) {
        // Adding one day less one millisecond turns the division into a ceiling. So 1 ms and
        // 86400000 ms both give 1, while 86400001 ms gives 2. Days count from the epoch in UTC,
        // with no time zone applied.
        timestamp = timestamp + 86400000 - 1;
        return (int) (timestamp / 3600 / 24 / 1000);

    }

    /**
     * 判断时间戳是否是今天
     * @param msgTime 服务器时间戳（秒）
     * @return true：是今天，false不是今天
     */

    public static boolean isToday(long msgTime) {
        // Compares the year, month and day of now with those of the message, both in the default
        // time zone. Two messages at different times on the same local day therefore both count as
        // today.
        Calendar nowCalendar = Calendar.getInstance();
        int year = nowCalendar.get(Calendar.YEAR);
        int month = nowCalendar.get(Calendar.MONTH);
        int date = nowCalendar.get(Calendar.DATE);

        Calendar msgCalendar = Calendar.getInstance();
        msgCalendar.clear();
        msgCalendar.setTimeInMillis(msgTime * 1000);

        int msgYear = msgCalendar.get(Calendar.YEAR);
        int msgMonth = msgCalendar.get(Calendar.MONTH);
        int msgDate = msgCalendar.get(Calendar.DATE);

        if (date == msgDate && month == msgMonth && year == msgYear) {
            return true;

        } else {

            return false;
        }
    }

    /**
     * Converts seconds to hours and cuts to one decimal, with no rounding up. 5400 gives 1.5 and
     * 3599 gives 0.9, followed by the hour string resource.
     */
    public static String getOnlineTime(Context context, long time) {
        //   sec -> h
        float sec = time;
        float hour = (sec / 3600f);
        BigDecimal bigDecimal = new BigDecimal(hour);
        return String.format("%.1f%s", bigDecimal.setScale(1, BigDecimal.ROUND_DOWN).floatValue(), context.getResources().getString(R.string.hour));
    }

    /**
     * Current epoch time in whole seconds, with the remainder dropped.
     */
    public static long getCurrentSec() {
        long milliSec = System.currentTimeMillis();
        return TimeUnit.MILLISECONDS.toSeconds(milliSec);
    }

    /**
     * Time left until the next local midnight, taken as a 24-hour day minus the milliseconds
     * already gone today. At 13:30:15.250, 48615250 ms have passed, so the result is 37784750.
     */
    public static long getLeftToday() {
        return DateUtils.DAY_IN_MILLIS - getFragmentInMilliseconds(Calendar.getInstance(), Calendar.DATE);
    }

    private static long getFragmentInMilliseconds(final Calendar calendar, final int fragment) {
        return getFragment(calendar, fragment, TimeUnit.MILLISECONDS);
    }

    /**
     * Sums the calendar's time inside the given fragment, in the given unit. A null calendar or an
     * unsupported fragment throws IllegalArgumentException.
     */
    private static long getFragment(final Calendar calendar, final int fragment, final TimeUnit unit) {
        if (calendar == null) {
            throw new IllegalArgumentException("The date must not be null");
        }
        long result = 0;
        // With units finer than a day, the current day is only partly over. It is therefore left
        // out of the whole-day count and covered by the hour-and-below terms. In DAYS those terms
        // truncate to zero, so the day itself is counted.
        final int offset = (unit == TimeUnit.DAYS) ? 0 : 1;

        // Fragments bigger than a day require a breakdown to days
        switch (fragment) {
            case Calendar.YEAR:
                result += unit.convert(calendar.get(Calendar.DAY_OF_YEAR) - offset, TimeUnit.DAYS);
                break;
            case Calendar.MONTH:
                result += unit.convert(calendar.get(Calendar.DAY_OF_MONTH) - offset, TimeUnit.DAYS);
                break;
        }

        // The cases fall through on purpose. Each adds its own field and every smaller one down to
        // milliseconds, so DATE adds hours, minutes, seconds and milliseconds.
        switch (fragment) {
            // Number of days already calculated for these cases
            case Calendar.YEAR:
            case Calendar.MONTH:

                // The rest of the valid cases
            case Calendar.DAY_OF_YEAR:
            case Calendar.DATE:
                result += unit.convert(calendar.get(Calendar.HOUR_OF_DAY), TimeUnit.HOURS);
            case Calendar.HOUR_OF_DAY:
                result += unit.convert(calendar.get(Calendar.MINUTE), TimeUnit.MINUTES);
            case Calendar.MINUTE:
                result += unit.convert(calendar.get(Calendar.SECOND), TimeUnit.SECONDS);
            case Calendar.SECOND:
                result += unit.convert(calendar.get(Calendar.MILLISECOND), TimeUnit.MILLISECONDS);
            case Calendar.MILLISECOND:
                break;
            default:
                throw new IllegalArgumentException("The fragment " + fragment + " is not supported");
        }
        return result;
    }

    /**
     * Today's messages show as a time and older ones as a date, both built by CalendarUtil.
     */
    public static String timestampFormat4Msg(long seconds) {
        Calendar msgCal = Calendar.getInstance();
        long s = seconds * 1000;
        msgCal.setTimeInMillis(s);
        if (DateUtils.isToday(s)) {
            return CalendarUtil.getTimeString(msgCal);
        } else {
            return CalendarUtil.getDateString(msgCal);
        }
    }

    /**
     * 今天：HH:mm，今年：MM/dd，其他：yyyy/MM/dd
     */
    public static String timestampFormat(long seconds) {
        Calendar msgCal = Calendar.getInstance();
        long s = seconds * 1000;
        msgCal.setTimeInMillis(s);
        Calendar sysCal = Calendar.getInstance();
        sysCal.setTimeInMillis(System.currentTimeMillis());
        if (DateUtils.isToday(s)) {
            return CalendarUtil.getDateString(msgCal, "HH:mm");
        } else {
            // Outside today, the years are compared in the default time zone to pick the short or
            // the full date pattern.
            if (sysCal.get(Calendar.YEAR) == msgCal.get(Calendar.YEAR)) {
                return CalendarUtil.getDateString(msgCal, "MM/dd");
            }
            return CalendarUtil.getDateTimeString(msgCal, "yyyy/MM/dd");
        }
    }
}
