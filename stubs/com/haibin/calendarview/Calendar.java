package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for CalendarView's day: its date, whether it lies in the month shown, and its marks (schemes). */
public class Calendar {
    private int year;
    private int month;
    private int day;
    private boolean currentMonth = true;
    private List<Scheme> schemes = new ArrayList<>();

    /** A mark on a day, carrying the app's object. */
    public static class Scheme {
        private int year;
        private int month;
        private int day;
        private Object obj;

        public void setYear(int year) {
            this.year = year;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public Object getObj() {
            return obj;
        }

        public void setObj(Object obj) {
            this.obj = obj;
        }
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /** The month, from 1. */
    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    public List<Scheme> getSchemes() {
        return schemes;
    }

    void setSchemes(List<Scheme> schemes) {
        this.schemes = schemes;
    }

    public void addScheme(Scheme scheme) {
        schemes.add(scheme);
    }

    boolean isSameDay(Calendar other) {
        return other != null && year == other.year && month == other.month && day == other.day;
    }

    String key() {
        return year + "-" + month + "-" + day;
    }
}
