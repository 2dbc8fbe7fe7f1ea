/*
 * Converts between yyyy-MM-dd birthday text and Unix seconds.
 */
package com.ixvirio.app.account.utils;

import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class BirthdayFormatUtil {

    public static long formatToTs(String birthday) throws ParseException {
        // Parses to midnight in the default time zone and divides milliseconds by 1000, e.g.
        // "1990-01-01" in UTC gives 631152000.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                .parse(birthday).getTime() / 1000;
    }

    public static String formatToText(Calendar calendar) {
        return DateFormat.format("yyyy-MM-dd", calendar).toString();
    }
}
