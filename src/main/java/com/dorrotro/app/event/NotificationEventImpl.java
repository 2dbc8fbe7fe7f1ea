/*
 * Bridges notification events to launcher badge updates and adds a large icon to avatar
 * notifications. Badge checks run once in the constructor; posting or cancelling all notifications
 * then forwards a badge event on the main thread, but only when the launcher supports counters.
 */
package com.dorrotro.app.event;

import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;

import com.dorrotro.app.R;
import com.dorrotro.common.event.BadgerUpdateEvent;
import com.dorrotro.common.event.NotificationEvent;
import com.dorrotro.common.tools.BadgerTools;
import com.dorrotro.common.tools.NotificationTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.SizeUtils;
import com.dorrotro.lib.utils.Utils;

public final class NotificationEventImpl implements NotificationEvent {
    /**
     * This flag is set once in the constructor. When it is false, the notify and cancel-all
     * callbacks do nothing.
     */
    boolean supportBadge = false;

    public NotificationEventImpl() {
        if (BadgerTools.isBadgeCounterSupported()) {
            supportBadge = true;
            LogUtil.d("BadgeCounter supported");
        } else {
            LogUtil.d("BadgeCounter unsupported");
        }
    }

    @Override
    public void onNotificationNotify(int id, Notification notification) {
        if (supportBadge) {
            EventBus.postMain(BadgerUpdateEvent.class).onNotification(id, notification);
        }
    }

    @Override
    public void onNotificationCancelAll() {
        if (supportBadge) {
            // Cancelling all notifications resets the badge to zero. Cancelling a single id leaves
            // the badge untouched.
            EventBus.postMain(BadgerUpdateEvent.class).onCountUpdate(0);
        }
    }

    @Override
    public void onNotificationCancel(int id) {

    }

    @Override
    public void onAvatarNotificationNotify(NotificationTools.Notice notice, NotificationCompat.Builder builder) {
        // The app launcher icon is scaled to 48dp converted into pixels. If decoding fails, the
        // notification is still posted without a large icon, under the notice's own id.
        int iconSize = SizeUtils.dp2px(48);
        Bitmap largeIconOriginal = BitmapFactory.decodeResource(Utils.getApp().getResources(), R.mipmap.ic_launcher);
        Bitmap largeIconBitmap = largeIconOriginal == null ? null : Bitmap.createScaledBitmap(largeIconOriginal, iconSize, iconSize, true);
        if (largeIconBitmap != null) {
            builder.setLargeIcon(largeIconBitmap);
        }
        NotificationTools.notify(notice.getNotifyId(), builder);
    }
}
