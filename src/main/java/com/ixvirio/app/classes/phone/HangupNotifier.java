package com.ixvirio.app.classes.phone;

import android.content.Context;
import android.content.Intent;

/**
 * Tells of a hang up: broadcast tells the call screen (the action, with an extra when one is
 * given); send tells the call's service (the action), with whether the call was aborted.
 */
class HangupNotifier {

    static void broadcast(Context context, String key, Boolean value, String action) {
        Intent intent = new Intent(action);
        if (key != null && value != null) {
            intent.putExtra(key, value);
        }
        context.sendBroadcast(intent);
    }

    static void send(Context context, String key, boolean value, String action) {
        Intent intent = new Intent(context, PhoneCallService.class);
        intent.setAction(action);
        intent.putExtra(key, value);
        context.startService(intent);
    }
}
