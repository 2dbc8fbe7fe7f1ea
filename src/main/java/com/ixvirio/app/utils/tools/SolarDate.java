package com.ixvirio.app.utils.tools;

/**
 * A span of the solar calendar in whole years, months and days.
 */
public class SolarDate {
    private final int year;
    private final int month;
    private final int day;

    public SolarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
