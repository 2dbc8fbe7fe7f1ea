/*
 * Schedules a wake-up alarm that starts MessageService every 15 minutes, passing the extra
 * from=AlarmManager. Both methods build a service PendingIntent with request code ALARM_ID that
 * targets MessageService. The alarm set by setMessageAlarm therefore matches the one cancelAlarm
 * removes, since PendingIntent matching ignores extras. setMessageAlarm cancels any existing alarm
 * first.
 */
package com.ixvirio.app.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.utils.extras.CalendarUtil;

import java.util.Calendar;

public class MessageAlarm {
    public static final int ALARM_ID = 0x7C;

    public static void setMessageAlarm(Context context){
        // Removes any earlier schedule before the new one is set.
        cancelAlarm(context);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent();
        intent.setClass(context, MessageService.class);
        intent.putExtra("from", "AlarmManager");
        PendingIntent pi = PendingIntent.getService(context, ALARM_ID, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);

        Calendar calendar = Calendar.getInstance();

        // 每 15 分钟触发一次，首次在 15 分钟后
        long period = 1000 * 60 * 15;
        // The first trigger comes one period after now: 1000 × 60 × 15 = 900,000 ms, that is 15
        // minutes.
        long timeInMillis = calendar.getTimeInMillis() + period;
        calendar.setTimeInMillis(timeInMillis);
        LogUtil.d("time={}", CalendarUtil.getDateTimeString(calendar));

        // RTC_WAKEUP uses wall-clock time and wakes the device. Since API 19, repeating alarms are
        // inexact and may be batched.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, timeInMillis, period, pi);
    }

    public static void cancelAlarm(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MessageService.class);
        // No extra is needed here, because extras don't take part in matching the alarm's
        // PendingIntent.
        PendingIntent pi = PendingIntent.getService(context, ALARM_ID, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pi);
    }
}
