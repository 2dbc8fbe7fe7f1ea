/*
 * Serializable per-day calendar data: date, color int, six action ints and a prediction flag.
 */
package com.ixvirio.app.presentation.record.model;

import java.io.Serializable;

public class CalendarViewModel implements Serializable{
    public int year;
    public int month;
    public int day;

    public int color = 0xff000000;
    public int[] action = new int[6];
    public boolean isPrediction = false;
}
