package com.ixvirio.app.utils.extras;

import android.content.Context;

import com.ixvirio.app.R;

/**
 * The sign of the zodiac of a birthday.
 */
public class ConstellationUtils {

    /** The first day of each month that belongs to the next sign, January to December. */
    private static final int[] SIGN_START_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    /**
     * The sign's name for a month (1-12) and day; the names (R.array.constellations) begin with
     * Capricorn, the sign of early January.
     */
    public static String getConstellation(Context context, int month, int day) {
        String[] names = context.getResources().getStringArray(R.array.constellations);
        int index = day < SIGN_START_DAYS[month - 1] ? month - 1 : month % 12;
        return names[index];
    }
}
