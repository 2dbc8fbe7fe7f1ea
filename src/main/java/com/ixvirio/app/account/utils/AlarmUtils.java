/*
 * Schedules and cancels a one-shot wake-up broadcast to a receiver loaded by class name, carrying
 * an intent to open later. Setting always cancels first, so each request code keeps one pending
 * alarm. Cancelling also clears the notification whose id comes from a string resource.
 */
package com.ixvirio.app.account.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.ixvirio.app.account.R;
import com.ixvirio.app.utils.extras.CalendarUtil;
import com.ixvirio.app.utils.extras.NotificationUtils;
import com.ixvirio.app.utils.log.LogUtil;

import java.util.Calendar;

public class AlarmUtils {

    public static void setRegisterAlarm(Context context, Intent intent, int requestCode, int stayTime) {
        try {
            cancelRegisterAlarm(context, requestCode);

            Intent remindIntent = new Intent();
            remindIntent.setAction("com.ixvirio.app.REMIND_REGISTER");
            // The target intent travels as an extra; PendingIntent matching ignores extras, so the
            // cancel intent below still matches this one.
            remindIntent.putExtra("go_intent", intent);
            remindIntent.setClass(context, getRemindReceiverClass());

            Calendar ca = Calendar.getInstance();
            // stayTime is in seconds and multiplied in int arithmetic, e.g. 60 fires 60000 ms from
            // now; values above 2147483 overflow before being added.
            long time = System.currentTimeMillis() + stayTime * 1000;
            ca.setTimeInMillis(time);
            LogUtil.d(" time=========== {} {}", CalendarUtil.getDateTimeString(ca), time);
            AlarmManager am = (AlarmManager) context
                    .getSystemService(Context.ALARM_SERVICE);

            PendingIntent pi2 = PendingIntent.getBroadcast(context, requestCode, remindIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            am.set(AlarmManager.RTC_WAKEUP, time, pi2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void cancelRegisterAlarm(Context context, int requestCode) {
        try {
            // If the resource string does not parse as an integer, the exception is caught and
            // neither the notification nor the alarm is cancelled.
            int notificationId =
                    Integer.valueOf(context.getString(R.string.ixvirio_register));

            NotificationUtils.cancel(context, notificationId);


            Intent remindIntent = new Intent("com.ixvirio.app.REMIND_REGISTER");
            remindIntent.setClass(context, getRemindReceiverClass());
            PendingIntent sir = PendingIntent.getBroadcast(context, requestCode, remindIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(context.ALARM_SERVICE);
            alarmManager.cancel(sir);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Class<?> getRemindReceiverClass() {
        Class<?> aClass = null;
        try {
            // Returns null when the receiver class is absent, after printing the stack trace.
            aClass = Class.forName("com.ixvirio.app.service.RemindReceiver");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return aClass;

    }
}
