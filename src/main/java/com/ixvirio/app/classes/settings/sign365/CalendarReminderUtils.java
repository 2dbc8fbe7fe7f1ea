package com.ixvirio.app.classes.settings.sign365;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/**
 * Adds and removes the sign-in reminder in the device calendar.
 */
class CalendarReminderUtils {

    private CalendarReminderUtils() {
    }

    /** The first calendar of the device, or -1 when there is none. */
    private static long firstCalendarId(Context context) {
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        return -1;
    }

    /**
     * Adds an event from startMillis to endMillis that repeats daily for remindDay days (once when
     * remindDay is under 2), with an alert previousMinutes before it.
     */
    static boolean addCalendarEvent(Context context, String title, String description, long startMillis,
                                    long endMillis, int remindDay, int previousMinutes) {
        long calendarId = firstCalendarId(context);
        if (calendarId < 0) {
            return false;
        }
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        event.put(CalendarContract.Events.DTSTART, startMillis);
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        if (remindDay > 1) {
            event.put(CalendarContract.Events.DURATION, "P" + Math.max(1, (endMillis - startMillis) / 1000) + "S");
            event.put(CalendarContract.Events.RRULE, "FREQ=DAILY;COUNT=" + remindDay);
        } else {
            event.put(CalendarContract.Events.DTEND, endMillis);
        }
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        ContentResolver resolver = context.getContentResolver();
        Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
        if (eventUri == null) {
            return false;
        }
        ContentValues reminder = new ContentValues();
        reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(eventUri.getLastPathSegment()));
        reminder.put(CalendarContract.Reminders.MINUTES, previousMinutes);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        return resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null;
    }

    /** Removes the events with this title; true when the calendar answered. */
    static boolean deleteCalendarEvent(Context context, String title) {
        if (title == null) {
            return false;
        }
        context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                CalendarContract.Events.TITLE + " = ?", new String[]{title});
        return true;
    }
}
