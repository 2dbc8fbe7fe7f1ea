package com.ixvirio.app.utils;

import android.content.Context;
import android.content.Intent;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.tools.AppTools;
import com.ixvirio.app.service.MessageService;

/**
 * Wakes the app's message service, as the app does when its first screen shows: only for a user
 * who is signed in.
 */
public class PushUtils {

    public static void init(Context context) {
        if (AccountManager.isLogin()) {
            AppTools.startService(new Intent(context, MessageService.class));
        }
    }
}
