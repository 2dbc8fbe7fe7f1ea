/*
 * Schedules and cancels three kinds of wake-up broadcasts. A registration reminder and
 * product-sale reminders go to RemindReceiver, and a reminder at a set time of day goes to
 * AlarmReceiver. Each cancel method rebuilds an intent with the same action, target and request
 * code so the system finds the same PendingIntent. Setting an alarm again under the same id
 * replaces the pending one. Param carries the product fields that are put into sale-reminder
 * extras.
 */
package com.ixvirio.app.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dorrotro.common.tools.NotificationTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.service.RemindReceiver;
import com.ixvirio.app.utils.extras.CalendarUtil;

import java.util.Calendar;

public class AlarmUtils {

    public static final String STREET_ACTION = "com.ixvirio.app.REMIND_STREET";
    public static final String REGISTER_ACTION = "com.ixvirio.app.REMIND_REGISTER";
    public static final String GO_INTENT = "go_intent";

    public static final int REGISTER_ALARM_ID = 1001;


    public static final String FROM_MALL_DETAIL = "from_mall_detail";
    public static final String FROM_STREET_DETAIL = "from_street_detail";


    public static void setRegisterAlarm(Context context, Intent intent, int alarmID, int time) {
        // Does nothing at all once "register_is_remind" is true in app preferences.
        if (!SPTools.getAppSP().getBoolean("register_is_remind", false)) {
            // Clears the old alarm and its notification first, so only one registration reminder
            // is pending per id.
            cancelRegisterAlarm(context, alarmID);

            Intent alarmIntent = new Intent();
            alarmIntent.setAction(REGISTER_ACTION);
            // The intent to open later is carried to the receiver as an extra.
            alarmIntent.putExtra(GO_INTENT, intent);
            alarmIntent.setClass(context, RemindReceiver.class);
            Calendar calendar = Calendar.getInstance();
            // time is an offset in seconds from now. For example, 60 gives the current time plus
            // 60000 ms.
            long timeLong = System.currentTimeMillis() + time * 1000;
                /*时间*/
            calendar.setTimeInMillis(timeLong);
            LogUtil.d(" time=========== {} {}", CalendarUtil.getDateTimeString(calendar), timeLong);
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // Android 12 and later require an explicit mutability flag. FLAG_UPDATE_CURRENT
            // replaces the extras of an existing PendingIntent with the same id.
            am.set(AlarmManager.RTC_WAKEUP, timeLong, PendingIntent.getBroadcast(context, alarmID, alarmIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT));

        }
    }

    public static void cancelRegisterAlarm(Context context, int alarmID) {

        //取消注册提醒通知
        NotificationTools.cancel(Integer.valueOf(context.getString(R.string.ixvirio_register)));
        // Extras are ignored when PendingIntents are matched, so the action, class and alarmID
        // alone find the one made by setRegisterAlarm.
        Intent alarmIntent = new Intent(REGISTER_ACTION);
        alarmIntent.setClass(context, RemindReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarmID, alarmIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }

    /**
     * 设置商城街道闹钟提醒
     */
    public static void setStreetAlarm(Context context, int alarmID, Param param, long time) {
        // time here is an absolute epoch time in seconds, unlike setRegisterAlarm, which takes an
        // offset from now.
        Intent alarmIntent = getStreetIntent(context, param);
        alarmStreetAction(context, alarmID, alarmIntent, time);
    }


    private static void alarmStreetAction(Context context, int alarmID, Intent alarmIntent, long time) {
        cancelStreetAlarm(context, alarmID);
        Calendar calendar = Calendar.getInstance();
        // Seconds to milliseconds; for example, 1500 becomes 1500000.
        long timeLong = time * 1000;

        /*时间*/
        calendar.setTimeInMillis(timeLong);
        LogUtil.d(" time=========== {} {}", CalendarUtil.getDateTimeString(calendar), timeLong);

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.set(AlarmManager.RTC_WAKEUP, timeLong, PendingIntent.getBroadcast(context, alarmID, alarmIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT));
    }

    private static Intent getStreetIntent(Context context, Param param) {
        Intent alarmIntent = new Intent();
        alarmIntent.setAction(STREET_ACTION);
        alarmIntent.setClass(context, RemindReceiver.class);
        LogUtil.d("=================== {}", param.getProductId());
        // The extras "product_id", "rush_id" and "from" carry the Param fields, so param must not
        // be null.
        alarmIntent.putExtra("product_id", param.getProductId());
        alarmIntent.putExtra("rush_id", param.getRushId());
        alarmIntent.putExtra("from", param.getFrom());
        return alarmIntent;
    }


    public static void cancelStreetAlarm(Context context, int alarmID) {
        // Matches setStreetAlarm's PendingIntent by action, class and id; extras play no part in
        // the match.
        Intent alarmIntent = new Intent(STREET_ACTION);
        alarmIntent.setClass(context, RemindReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarmID, alarmIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }

    /**
     * 设置瓜分奖金活动闹钟
     */
    public static void setAlarm(Context context, int hour, int minute) {
        Intent alarmIntent = new Intent();
        alarmIntent.setAction("com.ixvirio.app.notify");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8, implicit broadcasts don't reach manifest receivers, so the target
            // component is named explicitly.
            alarmIntent.setComponent(new ComponentName("com.ixvirio.app", "com.ixvirio.app.service.AlarmReceiver"));
        }
        alarmIntent.putExtra("msg", "百万情侣即将开始，快来一起瓜分奖金吧");
        // Uses request code 0 and no update flag. cancelAlarm must build the same action,
        // component, code and flags to find this PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : 0);
        Calendar calendar = Calendar.getInstance();
        // Only hour and minute are set, so seconds and milliseconds stay as they are now.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        // A time already past today moves to tomorrow. For example, at 21:00 a request for 20:30
        // fires the next day at 20:30.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am != null) {
            // setExact fires once at that moment and does not repeat.
            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }
    }

    /**
     * 取消闹钟
     */
    public static void cancelAlarm(Context context) {
        Intent alarmIntent = new Intent();
        alarmIntent.setAction("com.ixvirio.app.notify");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            alarmIntent.setComponent(new ComponentName("com.ixvirio.app", "com.ixvirio.app.service.AlarmReceiver"));
        }
        alarmIntent.putExtra("msg", "百万情侣即将开始，快来一起瓜分奖金吧");
        // Must mirror setAlarm's intent and flags, or the cancel finds no matching PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.cancel(pendingIntent);
        }
    }

    /**
     * Plain holder for the values that getStreetIntent copies into sale-reminder extras.
     */
    public static class Param {
        private int productId;
        private String from;
        private int rushId;

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public int getRushId() {
            return rushId;
        }

        public void setRushId(int rushId) {
            this.rushId = rushId;
        }
    }

}
