package com.ixvirio.app.classes.extentions.menses;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ixvirio.app.R;

/**
 * The reminder of the next expected period: one alarm at the start that the stored settings
 * predict, handed to the app's notify receiver with its message, as AlarmUtils does.
 */
public class MensesAlarm {

    private static final int ALARM_ID = 0x6D;

    /** Sets the alarm again from the stored settings; with reminders off or no settings, clears it. */
    public static void setMensesAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        PendingIntent pendingIntent = getPendingIntent(context);
        alarmManager.cancel(pendingIntent);
        if (MensesSetting.isStop() || !MensesSetting.hasSet()) {
            return;
        }
        long timeMillis = MensesSetting.getNextMensesTs() * 1000L;
        if (timeMillis > System.currentTimeMillis()) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, timeMillis, pendingIntent);
        }
    }

    private static PendingIntent getPendingIntent(Context context) {
        Intent intent = new Intent("com.ixvirio.app.notify");
        intent.setComponent(new ComponentName(context.getPackageName(), "com.ixvirio.app.service.AlarmReceiver"));
        intent.putExtra("msg", context.getString(R.string.menses_alarm_msg));
        return PendingIntent.getBroadcast(context, ALARM_ID, intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
