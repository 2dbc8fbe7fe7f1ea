/*
 * Classifies a year, month and day as before, equal to or after the current date reported by
 * CalendarUtil.getAdjustCurrentTime().
 */
package com.ixvirio.app.presentation.record.model;

import com.ixvirio.app.utils.extras.CalendarUtil;

import java.util.Calendar;

public enum DateState {

    /**
     昨天
     */
    YESTERDAY,

    /**
     今天
     */
    TODAY,

    /**
     明天
     */
    TOMORROW;

    /**
     * Compares the year, then the 1-based month, then the day, so every past date is YESTERDAY and
     * every future date is TOMORROW, not just the neighbouring days. If today is month 3 day 15,
     * month 2 day 28 gives YESTERDAY and month 4 day 1 gives TOMORROW; days are not range-checked.
     */
    public static DateState findBy(int year, int month, int day){
        Calendar currentCalendar = CalendarUtil.getAdjustCurrentTime();
        int todayYear = currentCalendar.get(Calendar.YEAR);
        int todayMonth = currentCalendar.get(Calendar.MONTH) + 1;
        int todayDay = currentCalendar.get(Calendar.DAY_OF_MONTH);
        if(year < todayYear){
            return DateState.YESTERDAY;
        }else if(year == todayYear){
            if(month < todayMonth){
                return DateState.YESTERDAY;
            }else if (month == todayMonth){
                if(day < todayDay){
                    return DateState.YESTERDAY;
                }else if(day == todayDay){
                    return DateState.TODAY;
                }else{
                    return DateState.TOMORROW;
                }
            }else{
                return DateState.TOMORROW;
            }
        }else{
            return DateState.TOMORROW;
        }
    }
}
