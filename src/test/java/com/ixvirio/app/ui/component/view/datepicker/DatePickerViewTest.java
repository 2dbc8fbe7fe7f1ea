package com.ixvirio.app.ui.component.view.datepicker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** The picked day stays a day of its month, no later than the maximum, and is told as it changes. */
@RunWith(RobolectricTestRunner.class)
public class DatePickerViewTest {

    private static long day(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTimeInMillis();
    }

    @Test
    public void pickedDayStaysValidAndWithinTheMaximum() {
        DatePickerView picker = new DatePickerView(RuntimeEnvironment.getApplication());
        final int[] told = new int[3];
        picker.setDatePickerListener(new DatePickerView.DatePickerListener() {
            @Override
            public void onDateChange(int year, int month, int day) {
                told[0] = year;
                told[1] = month;
                told[2] = day;
            }

            @Override
            public void onDateChange(String datetime) {
            }
        });
        picker.setDate(day(2024, Calendar.JANUARY, 31), false);
        assertArrayEquals(new int[]{2024, Calendar.JANUARY, 31}, told);

        picker.getMonthWheel().setCurrentItem(Calendar.FEBRUARY);
        assertArrayEquals(new int[]{2024, Calendar.FEBRUARY, 29}, told);
        assertEquals(day(2024, Calendar.FEBRUARY, 29), picker.getDateTs());

        picker.setMaxDate(day(2024, Calendar.MARCH, 10));
        picker.getMonthWheel().setCurrentItem(Calendar.APRIL);
        assertEquals(day(2024, Calendar.MARCH, 10), picker.getDateTs());
        assertEquals(day(2024, Calendar.MARCH, 10) / 1000 + 30, picker.getAdjustDateTs(30));
    }
}
