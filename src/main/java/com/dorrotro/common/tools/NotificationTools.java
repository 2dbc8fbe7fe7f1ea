/*
 * Posts and cancels the app's system notifications, and mirrors each action as a NotificationEvent
 * posted on the main thread through EventBus. Most public entry points first call
 * allowNotification. The notify overloads funnel into one path: title and content, or a Notice,
 * plus a jump target (a BaseStation, a URI string or an Intent) become a PendingIntent.
 * notify(Notice, PendingIntent) then builds a NotificationCompat.Builder and applies the optional
 * static hook. It then either posts through notify(int, Builder), the private notify(int,
 * Notification) and realNotify, or, when the notice has an avatar, hands the builder off as an
 * event. On API 26 and above, a notification channel is chosen and created from the numeric notify
 * id.
 */
package com.dorrotro.common.tools;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.dorrotro.common.event.NotificationEvent;
import com.dorrotro.common.lib.R;
import com.dorrotro.common.router.BaseStation;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.common.NotificationStation;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.RomUtils;
import com.dorrotro.lib.utils.SizeUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;

public final class NotificationTools {
    private NotificationTools() {
    }

    /**
     * 唯一跳转标记
     */
    public static final String FROM = "notification";

    /**
     * Returns false while the "privacy_protocol_show" flag reads true, which includes the case
     * where it was never written, since its default is true. Otherwise it returns the system's
     * notifications-enabled setting.
     */
    public static boolean allowNotification() {
        boolean appDatasCollected = !SPTools.getAppSP().getBoolean("privacy_protocol_show", true);
        if (!appDatasCollected) return false;
        NotificationManagerCompat notificationCompatManager = NotificationManagerCompat.from(Utils.getApp());
        return notificationCompatManager.areNotificationsEnabled();
    }

    /**
     * Wraps the fields into a Notice with default flags; count is shown as the notification number
     * only when it is above 0.
     */
    public static void notify(String title, String content, int count, int notifyId, BaseStation baseStation) {
        if (!allowNotification())
            return;
        Notice notice = new Notice.Builder().setTitle(title).setContent(content).setCount(count).setNotifyId(notifyId).build();
        notify(notice, baseStation);
    }

    /**
     * Modifies the caller's Intent by adding the FROM extra. Because notifyId is the request code,
     * FLAG_UPDATE_CURRENT makes a later call with the same id and a matching intent replace the
     * extras of the earlier PendingIntent.
     */
    public static void notify(String title, String content, int count, int notifyId, Intent intent) {
        if (!allowNotification())
            return;

        intent.putExtra(FROM, FROM);
        PendingIntent pendingIntent;
        // From Android 12 (S), a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
        // added there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(Utils.getApp(), notifyId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(Utils.getApp(), notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        Notice notice = new Notice.Builder().setTitle(title).setContent(content).setCount(count).setNotifyId(notifyId).build();
        notify(notice, pendingIntent);
    }

    public static void cancel(int notifyId) {
        LogUtil.d("cancel notifyId:{}", notifyId);
        if (!allowNotification())
            return;
        // The cancel event is posted before the system cancel, and both are skipped when
        // notifications are not allowed.
        EventBus.postMain(NotificationEvent.class).onNotificationCancel(notifyId);
        NotificationManager notificationManager = (NotificationManager) Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(notifyId);
        }
    }

    public static void cannelAll() {
        LogUtil.d("cancelAll");
        if (!allowNotification())
            return;
        // Same order as cancel: the event is posted first, then every notification of this app is
        // removed.
        EventBus.postMain(NotificationEvent.class).onNotificationCancelAll();
        NotificationManager notificationManager = (NotificationManager) Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    /**
     * Plain value object; the outer class reads its private fields directly, including count,
     * which has no getter.
     */
    public static class Notice {
        private String title;
        private String avatar;
        private String subContent;
        private String content;
        private boolean vibration;// 是否震动
        private boolean sound;// 是否有声音
        private boolean mute;// 静默通知
        private int notifyId;
        private int count;// 未读数

        public int getNotifyId() {
            return notifyId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public String getSubContent() {
            return subContent;
        }

        public String getTitle() {
            return title;
        }

        public boolean isMute() {
            return mute;
        }

        public boolean hasVibration() {
            return vibration;
        }

        public boolean hasSound() {
            return sound;
        }

        /**
         * Defaults give sound and vibration on, mute off, id 0, count 0, and empty strings rather
         * than null.
         */
        public static class Builder {
            private boolean vibration = true;
            private boolean sound = true;
            private String title = "";
            private String subContent = "";
            private String content = "";
            private boolean mute = false;
            private String avatar = "";
            private int notifyId = 0;
            private int count = 0;

            public Builder() {
            }

            public Builder setSound(boolean sound) {
                this.sound = sound;
                return this;
            }

            public Builder setVibration(boolean vibration) {
                this.vibration = vibration;
                return this;
            }

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            /**
             * Stored as subContent, which becomes the notification's sub text when it is
             * non-empty.
             */
            public Builder setSubTitle(String subTitle) {
                this.subContent = subTitle;
                return this;
            }

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setMute(boolean mute) {
                this.mute = mute;
                return this;
            }

            public Builder setNotifyId(int notifyId) {
                this.notifyId = notifyId;
                return this;
            }

            public Builder setCount(int count) {
                this.count = count;

                return this;
            }

            public Builder setAvatar(String avatar) {
                this.avatar = avatar;
                return this;
            }

            /**
             * Copies every field into a new Notice, so the builder can be changed and reused
             * afterwards.
             */
            public Notice build() {
                Notice notice = new Notice();
                notice.title = title;
                notice.avatar = avatar;
                notice.subContent = subContent;
                notice.content = content;
                notice.vibration = vibration;
                notice.sound = sound;
                notice.mute = mute;
                notice.notifyId = notifyId;
                notice.count = count;
                return notice;
            }
        }

        @Override
        public String toString() {
            // Used only in debug logs. Labels are joined without separators, and sound is printed
            // under "voice".
            return "title:" + title +
                    "avatar:" + avatar +
                    "content:" + content +
                    "subContent:" + subContent +
                    "notifyId:" + notifyId +
                    "vibration:" + vibration +
                    "voice:" + sound +
                    "mute:" + mute +
                    "count:" + count;
        }
    }

    public static void notify(Notice notice, String jumpUri) {
        if (!allowNotification())
            return;
        // If the URI cannot be turned into a station, the exception is printed and the
        // notification is still posted without a jump station.
        NotificationStation notificationStation = Router.Common.createNotificationStation();
        try {
            BaseStation jumpStation = Router.createStationWithUri(jumpUri);
            notificationStation.setJumpStation(jumpStation);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Activity activity = AppUtils.currentActivity();
        LogUtil.d("activity:{}", activity);
        Intent nIntent;
        // When there is no current activity, it is finishing, or its class name differs from the
        // fixed name, the intent is built from the application context. FLAG_ACTIVITY_NEW_TASK is
        // added because an activity is being started from outside an activity.
        if (activity == null || activity.isFinishing() || !"com.ixvirio.app.presentation.home.view.activity.HomeActivity".equals(activity.getClass().getName())) {
            LogUtil.d(" FLAG_ACTIVITY_NEW_TASK activity:{}", activity);
            notificationStation.addIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            nIntent = notificationStation.createIntent(Utils.getApp());
        } else {
            nIntent = notificationStation.createIntent(activity);
        }
        nIntent.putExtra(FROM, FROM);


        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag |= PendingIntent.FLAG_IMMUTABLE;
        }
        // notifyId is the request code, so each id keeps its own PendingIntent, and reusing an id
        // updates that one.
        PendingIntent pendingIntent = PendingIntent.getActivity(Utils.getApp(), notice.notifyId, nIntent, flag);

        notify(notice, pendingIntent);
    }

    public static void notify(Notice notice, BaseStation baseStation) {
        if (!allowNotification())
            return;
        NotificationStation notificationStation;
        // A NotificationStation is used as is; any other station is wrapped as the jump target of
        // a new one.
        if (baseStation instanceof NotificationStation) {
            notificationStation = (NotificationStation) baseStation;
        } else {
            notificationStation = Router.Common.createNotificationStation();
            notificationStation.setJumpStation(baseStation);
        }
        Activity activity = AppUtils.currentActivity();
        LogUtil.d("activity:{}", activity);
        Intent intent;
        if (activity == null || activity.isFinishing() || !"com.ixvirio.app.presentation.home.view.activity.HomeActivity".equals(activity.getClass().getName())) {
            LogUtil.d("FLAG_ACTIVITY_NEW_TASK activity:{}", activity);
            notificationStation.addIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent = notificationStation.createIntent(Utils.getApp());
        } else {
            intent = notificationStation.createIntent(activity);
        }
        intent.putExtra(FROM, FROM);

        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(Utils.getApp(), notice.notifyId, intent, flag);

        notify(notice, pendingIntent);
    }

    public static void notify(Notice notice, Intent intent) {
        if (!allowNotification())
            return;
        // Modifies the caller's Intent like the title/content overload does; the request code
        // comes from the notice's id.
        intent.putExtra(FROM, FROM);
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(Utils.getApp(), notice.notifyId, intent, flag);

        notify(notice, pendingIntent);
    }

    public static void notify(Notice notice, PendingIntent pendingIntent) {
        LogUtil.d("notify notice:{} pendingIntent:{}", notice, pendingIntent);
        if (!allowNotification())
            return;
        // Two more gates apply: AppTools.shouldShowNotification must allow it, and nothing is
        // shown while the app is in the foreground.
        boolean mShowNotification = AppTools.shouldShowNotification();
        if (!mShowNotification) return;
        if (AppUtils.isAppForeground()) return;


        // The notice's content serves as both ticker and body text; its title becomes the content
        // title.
        String strTitle = notice.content;
        NotificationCompat.Builder builder = createDefaultNotificationBuilder(notice.notifyId)
                .setContentIntent(pendingIntent)
                .setContentTitle(notice.title)
                .setTicker(strTitle)
                .setContentText(strTitle)
                .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                .setGroupSummary(false)
                .setPriority(notice.mute ? NotificationCompat.PRIORITY_DEFAULT : NotificationCompat.PRIORITY_HIGH).setVibrate(new long[0]); // 添加空震动
        // A count of 0 or below leaves the badge number unset.
        if (notice.count > 0) {
            builder.setNumber(notice.count);
        }
        if (!StringUtils.isEmpty(notice.subContent)) {
            builder.setSubText(notice.subContent);
        }
        // The builder returned by the hook replaces the current one for every step that follows.
        if (hookListener != null) {
            builder = hookListener.onHook(notice, builder);
        }
        if (StringUtils.isEmpty(notice.avatar)) {  // 无自定义头像
            notify(notice.notifyId, builder);
        } else {// 自定义头像
            // On this branch, this method posts nothing itself; the notice and builder go out only
            // as the event.
            EventBus.postMain(NotificationEvent.class).onAvatarNotificationNotify(notice, builder);
        }
    }

    public static void notify(int notifyId, NotificationCompat.Builder builder) {
        LogUtil.d("notify notifyId:{} builder:{}", notifyId, builder);
        if (!allowNotification())
            return;
        // Sets the channel again on the builder. Below API 26 the returned id is null, so the
        // builder keeps its earlier value.
        String channelId = createNotificationChannel(notifyId);
        if (!StringUtils.isEmpty(channelId)) {
            builder.setChannelId(channelId);
        }
        Notification notification = builder.build();
        notify(notifyId, notification);
    }

    private static void notify(int notifyId, Notification notification) {
        LogUtil.d("notify notifyId:{} notification:{}", notifyId, notification);
        if (!allowNotification())
            return;

        // When the ROM name equals the fixed string and badge counting is supported, the system
        // post is skipped, but the event below is still sent.
        if (!"miui".equals(RomUtils.getRom().getRomName()) || !BadgerTools.isBadgeCounterSupported()) {
            realNotify(notifyId, notification);
        }
        EventBus.postMain(NotificationEvent.class).onNotificationNotify(notifyId, notification);
    }

    /**
     * Posts straight to the system with no allowNotification check and no channel setup.
     */
    public static void realNotify(int notifyId, Notification notification) {
        // notificationId is a unique int for each notification that you must define
        NotificationManagerCompat.from(Utils.getApp()).notify(
                notifyId /* ID of notification */, notification);
    }

    /**
     * Notification 构造器
     */
    public static NotificationCompat.Builder createDefaultNotificationBuilder(int notifyId) {
        // Resolves the channel from the id first, so below API 26 the builder is created with a
        // null channel id.
        LogUtil.d("createDefaultNotificationBuilder notifyId:{}", notifyId);
        String channelId = createNotificationChannel(notifyId);
        return createDefaultNotificationBuilder(channelId);
    }

    public static NotificationCompat.Builder createDefaultNotificationBuilder(String channelId) {
        LogUtil.d("createDefaultNotificationBuilder channelId:{}", channelId);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(Utils.getApp(), channelId)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(getSmallIconId())
                .setAutoCancel(true).setDefaults(Notification.DEFAULT_LIGHTS);
        int size = SizeUtils.dp2px(48);
        // If the launcher mipmap does not decode to a Bitmap, no large icon is set; otherwise it
        // is scaled to a 48dp square.
        Bitmap bitmap = BitmapFactory.decodeResource(Utils.getApp().getResources(), R.mipmap.ic_launcher);

        Bitmap largeIcon = null;
        if (bitmap != null) {
            largeIcon = Bitmap.createScaledBitmap(bitmap, size, size, true);
        }

        if (largeIcon != null) {
            mBuilder.setLargeIcon(largeIcon);
        }

        return mBuilder;
    }

    /**
     * Pre-creates channels: 1000 chat, 1001 notification, 10001 download, and 10002 the "other"
     * channel; the room channel for 10003 is not created here.
     */
    public static void createAllNotificationChannel() {
        LogUtil.d("createAllNotificationChannel");
        if (!allowNotification())
            return;
        createNotificationChannel(1000);
        createNotificationChannel(1001);
        createNotificationChannel(10001);
        createNotificationChannel(10002);
    }

    /**
     * 创建默认消息频道，避免8.0 消息通知问题
     */
    private static String createNotificationChannel(int notifyId) {
        LogUtil.d("createNotificationChannel notifyId:{}", notifyId);
        NotificationManager notificationManager = (NotificationManager) Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            String channelId;
            String id;
            String name;
            String description;
            int importance;
            // Mapping: 1000 gives chat (high), 1001 to 3000 give notification (high), 10001 gives
            // download (min), 10003 gives room (low), and everything else gives other (high). For
            // example, 2500 maps to notification and 3001 to other.
            if (notifyId == 1000) {
                id = Utils.getApp().getString(R.string.notification_channel_chat_id);
                name = Utils.getApp().getString(R.string.notification_channel_chat_name);
                description = Utils.getApp().getString(R.string.notification_channel_chat_description);
                importance = NotificationManager.IMPORTANCE_HIGH;
            } else if (notifyId >= 1001 && notifyId <= 3000) {
                id = Utils.getApp().getString(R.string.notification_channel_notification_id);
                name = Utils.getApp().getString(R.string.notification_channel_notification_name);
                description = Utils.getApp().getString(R.string.notification_channel_notification_description);
                importance = NotificationManager.IMPORTANCE_HIGH;
            } else if (notifyId == 10001) {
                id = Utils.getApp().getString(R.string.notification_channel_download_id);
                name = Utils.getApp().getString(R.string.notification_channel_download_name);
                description = Utils.getApp().getString(R.string.notification_channel_download_description);
                importance = NotificationManager.IMPORTANCE_MIN;
            } else if (notifyId == 10003) {
                id = Utils.getApp().getString(R.string.notification_channel_room_id);
                name = Utils.getApp().getString(R.string.notification_channel_room_name);
                description = Utils.getApp().getString(R.string.notification_channel_room_description);
                importance = NotificationManager.IMPORTANCE_LOW;
            } else {
                id = Utils.getApp().getString(R.string.notification_channel_other_id);
                name = Utils.getApp().getString(R.string.notification_channel_other_name);
                description = Utils.getApp().getString(R.string.notification_channel_other_description);
                importance = NotificationManager.IMPORTANCE_HIGH;
            }
            channelId = id;
            NotificationChannel channel = new NotificationChannel(id, name, importance);
            channel.setDescription(description);
            channel.enableLights(true);
            // Only the room channel is silent and shows no badge.
            if (notifyId == 10003) {
                channel.setSound(null, null);
                channel.setShowBadge(false);
            }
            // Android keeps the first importance of an existing channel id, so calling this again
            // does not change the importance of a channel that already exists.
            notificationManager.createNotificationChannel(channel);

            LogUtil.d("notifyId:{} channelId:{} id:{} name:{} description:{} importance:{}",
                    notifyId, id, name, description, importance
            );
            return channelId;
        }
        // Below API 26, or without a NotificationManager, no channel exists, and callers receive
        // null.
        return null;
    }

    private static int getSmallIconId() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return R.mipmap.ic_notification_small_rish;
        } else {
            return R.mipmap.ic_notification_small_simple;
        }
    }

    /**
     * One static slot: registering replaces any earlier hook, and it stays until it is cleared.
     */
    public static NotificationHookListener hookListener;

    public static void registNotificationHook(NotificationHookListener listener) {
        hookListener = listener;
    }

    public static void unRegistNotificationHook(NotificationHookListener listener) {
        hookListener = null;
    }

    public interface NotificationHookListener {
        /**
         * 在创建 AvatarNotification 之前
         */
        Notification onHook(Notification notification);

        /**
         * 正常情况下的创建 NotificationCompat.Builder
         */
        NotificationCompat.Builder onHook(Notice notice, NotificationCompat.Builder builder);
    }
}
