package com.ixvirio.app.classes.chat.emchat;

import android.app.NotificationManager;
import android.content.Context;

/**
 * What a call leaves behind: its ongoing notification (888) goes when the call ends.
 */
public class CallStateHelper {

    public static void clearCallState(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(888);
        }
    }
}
