package com.ixvirio.app.utils.extras;

import android.content.Context;

import java.util.Calendar;
import java.util.Locale;

/**
 * Helpers of the single users' pages: age and constellation from a birthday (in seconds), and the
 * distance between two places (longitude, latitude) and its text.
 */
public final class SingleUtils {

    private static final double EARTH_RADIUS_METERS = 6371000d;

    /**
     * The constellations, each from its first day ({month, day}) to the next one's.
     */
    private static final int[][] CONSTELLATION_STARTS = {{1, 20}, {2, 19}, {3, 21}, {4, 20}, {5, 21},
            {6, 22}, {7, 23}, {8, 23}, {9, 23}, {10, 24}, {11, 23}, {12, 22}};
    private static final String[] CONSTELLATIONS = {"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};

    private SingleUtils() {
    }

    /**
     * Full years from the birthday to today; 0 for a birthday not set or in the future.
     */
    public static int countAge(long birthdaySeconds) {
        if (birthdaySeconds == 0) {
            return 0;
        }
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(birthdaySeconds * 1000);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH) || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return Math.max(age, 0);
    }

    public static String getConstellation(Context context, long birthdaySeconds) {
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(birthdaySeconds * 1000);
        int month = birth.get(Calendar.MONTH) + 1;
        int day = birth.get(Calendar.DAY_OF_MONTH);
        int index = month - 1;
        if (day < CONSTELLATION_STARTS[index][1]) {
            index = (index + 11) % 12;
        }
        return CONSTELLATIONS[index];
    }

    /**
     * The great-circle distance in meters.
     */
    public static double distance(double longitude1, double latitude1, double longitude2, double latitude2) {
        double lat1 = Math.toRadians(latitude1);
        double lat2 = Math.toRadians(latitude2);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(longitude2 - longitude1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_METERS * Math.asin(Math.min(1d, Math.sqrt(a)));
    }

    /**
     * Meters below a kilometer ("500m"), kilometers with one decimal above ("1.2km").
     */
    public static String distanceFormat(long meters) {
        if (meters < 1000) {
            return meters + "m";
        }
        return String.format(Locale.US, "%.1fkm", meters / 1000d);
    }

    public static String distanceFormat(double longitude1, double latitude1, double longitude2, double latitude2) {
        return distanceFormat((long) distance(longitude1, latitude1, longitude2, latitude2));
    }
}
