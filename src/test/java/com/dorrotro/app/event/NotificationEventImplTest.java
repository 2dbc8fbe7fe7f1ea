package com.dorrotro.app.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.dorrotro.common.tools.NotificationTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NotificationEventImplTest {

    private static Notification posted(int id) {
        NotificationManager manager = (NotificationManager) Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(id);
    }

    /**
     * A notice with the sender's avatar is handed to NotificationEvent; the app's handler shows it,
     * with a large icon.
     */
    @Test
    public void avatarNoticeIsShownByTheHandler() {
        SPTools.getAppSP().put("privacy_protocol_show", false);
        PendingIntent open = PendingIntent.getActivity(Utils.getApp(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        NotificationTools.Notice notice = new NotificationTools.Notice.Builder()
                .setTitle("Lover").setContent("hello").setNotifyId(1000).setAvatar("https://img.example/a.png").build();

        NotificationEventImpl handler = new NotificationEventImpl();
        EventBus.register(handler);
        try {
            NotificationTools.notify(notice, open);
            ShadowLooper.idleMainLooper();
            Notification shown = posted(1000);
            assertNotNull(shown);
            assertEquals("Lover", shadowOf(shown).getContentTitle().toString());
            assertNotNull(shown.getLargeIcon());
        } finally {
            EventBus.unregister(handler);
        }
    }
}
