/*
 * Handler that receives a push message body and extra string.
 */
package com.dorrotro.lib.push;

import android.content.Context;

/**
 * 推送消息解析器
 */
public interface PushMessageResolver {
    void parse(Context context, String message, String extra);
}
