/*
 * A Flyme manager that only stores the context and callbacks through the base register; retrying
 * and clearing notifications do nothing, so it never reports a token.
 */
package com.ixvirio.sdk.push.manager;

import android.content.Context;

import com.ixvirio.sdk.push.PushMessageResolver;
import com.ixvirio.sdk.push.PushSdkResponse;

public class FlymePushManager extends IPushManager {
    @Override
    public void register(Context context, String account, String tag, PushSdkResponse response, PushMessageResolver resolver) {
        super.register(context, account, tag, response, resolver);
    }

    /**
     * Left empty, so a retry has no effect for this device type.
     */
    @Override
    public void retryRegister() {

    }

    @Override
    public void clearNotification(Context context) {

    }

    @Override
    public void clearNotification(Context context, int notifyId) {

    }
}
