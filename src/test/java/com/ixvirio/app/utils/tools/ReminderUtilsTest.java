package com.ixvirio.app.utils.tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ReminderUtilsTest {

    private static long seconds(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, 10, 0, 0);
        return calendar.getTimeInMillis() / 1000;
    }

    /** The lunar date, its stem and branch, and a leap month, as the anniversaries show them. */
    @Test
    public void solarDatesBecomeLunarDates() {
        LunarDate newYear = LunarUtils.solar2Lunar(seconds(2024, 2, 10));
        assertEquals(2024, newYear.getYear());
        assertEquals(1, newYear.getMonth());
        assertEquals(1, newYear.getDay());
        assertEquals(0, newYear.getStem());
        assertEquals(4, newYear.getBranch());
        assertTrue(LunarUtils.solar2Lunar(seconds(2023, 3, 25)).isLeapMonth());
    }

    /** Spans count whole years and months, then the days after them; repeats fall on their day. */
    @Test
    public void spansAndRepeats() {
        assertEquals(-10, ReminderUtils.getDiffDayFromNow(seconds(2024, 2, 20), seconds(2024, 3, 1), false));
        SolarDate span = ReminderUtils.getDiffDateFromNow(seconds(2020, 1, 31), seconds(2024, 3, 1), false);
        assertEquals(4, span.getYear());
        assertEquals(1, span.getMonth());
        assertEquals(1, span.getDay());

        long lunarRepeat = ReminderUtils.getNextRemindTimeByYear(seconds(2024, 2, 10), true);
        LunarDate next = LunarUtils.solar2Lunar(lunarRepeat);
        assertEquals(1, next.getMonth());
        assertEquals(1, next.getDay());
        assertTrue(lunarRepeat * 1000 > System.currentTimeMillis() - 24L * 3600 * 1000);
        assertTrue(ReminderUtils.getNextRemindDaysByYear(seconds(2000, 6, 15), false) <= 366);
    }
}
