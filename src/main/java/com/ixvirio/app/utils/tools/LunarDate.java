package com.ixvirio.app.utils.tools;

/**
 * A date of the Chinese lunar calendar: the lunar year (numbered as the solar year in which it
 * begins), its stem and branch (indexes 0-9 and 0-11, 0 being the first of each), the month (1-12,
 * with a flag for a leap month) and the day (1-30).
 */
public class LunarDate {
    private final int year;
    private final int month;
    private final int day;
    private final boolean leapMonth;
    private final int stem;
    private final int branch;

    public LunarDate(int year, int month, int day, boolean leapMonth, int stem, int branch) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.leapMonth = leapMonth;
        this.stem = stem;
        this.branch = branch;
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

    public boolean isLeapMonth() {
        return leapMonth;
    }

    public int getStem() {
        return stem;
    }

    public int getBranch() {
        return branch;
    }
}
