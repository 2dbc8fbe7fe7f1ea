package com.ixvirio.app.utils.tools;

import android.icu.util.ChineseCalendar;

import java.util.Date;

/**
 * Converts solar times to the Chinese lunar calendar, through the platform's ICU calendar.
 */
public class LunarUtils {

    /** ICU's extended Chinese year of solar year 0. */
    static final int EXTENDED_YEAR_OFFSET = 2637;

    /**
     * The lunar date of a time given in seconds.
     */
    public static LunarDate solar2Lunar(long seconds) {
        ChineseCalendar calendar = new ChineseCalendar();
        calendar.setTime(new Date(seconds * 1000L));
        int cycleYear = calendar.get(ChineseCalendar.YEAR) - 1;
        return new LunarDate(calendar.get(ChineseCalendar.EXTENDED_YEAR) - EXTENDED_YEAR_OFFSET,
                calendar.get(ChineseCalendar.MONTH) + 1,
                calendar.get(ChineseCalendar.DAY_OF_MONTH),
                calendar.get(ChineseCalendar.IS_LEAP_MONTH) == 1,
                cycleYear % 10, cycleYear % 12);
    }
}
