/*
 * Fallback push manager for devices without a supported vendor push service. Registering reports
 * success with an empty token, every other operation does nothing, and the manager reports no push
 * support and phone type 0.
 */
package com.dorrotro.lib.push.manager;

import android.content.Context;

import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.push.PushSdkResponse;

/**
 * # Description: 默认推送，用于不被推送支持的手机，统一返回 上报Token:""
 */
public class DefaultPushManager extends IPushManager {


    public DefaultPushManager() {
        // Passes the same type value, 0, that getPhoneType returns.
        super(0);
        LogUtil.v("DefaultPushManager");
    }

    @Override
    public void register(Context context, String alias, String tag, PushSdkResponse response) {
        super.register(context, alias, tag, response);
        if (null != response) {
            // Success with an empty token lets the caller finish registration without a token. A
            // null response simply gets no callback.
            response.onSuccess(createResponseData(""));
        }
    }

    @Override
    public void unregister(Context context) {

    }

    @Override
    public void retryRegister() {

    }

    @Override
    public void clearNotification(Context context) {

    }

    @Override
    public void clearNotification(Context context, int notifyId) {

    }

    @Override
    public boolean isSupportPush() {
        return false;
    }

    @Override
    public int getPhoneType() {
        return 0;
    }

}
