/*
 * Callback that handles an incoming push message, given its type and data strings.
 */
package com.ixvirio.sdk.push;

import android.content.Context;

public interface PushMessageResolver {

    /**
     * 解析推送消息
     */
    public void parse(Context context, String pushType, String pushData);
}
