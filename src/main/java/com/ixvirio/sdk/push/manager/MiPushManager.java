/*
 * Registers with Xiaomi push through MiPushClient and keeps its alias in step with the caller's
 * account. With no cached token it calls registerPush and remembers the alias. With a cached token
 * it swaps or removes the alias when it changed, then reports the token through the base response.
 * Push file logging is turned off after every register call.
 */
package com.ixvirio.sdk.push.manager;

import android.content.Context;
import android.text.TextUtils;

import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.sdk.push.PushMessageResolver;
import com.ixvirio.sdk.push.PushSdkResponse;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

public class MiPushManager extends IPushManager {
    /**
     * The alias from the previous register call, compared with the new one to decide on unset and
     * set calls.
     */
    private String mAlias = null;
    private PushSdkResponse mResponse;

    @Override
    public void register(Context context, String alias, String tag, PushSdkResponse response, PushMessageResolver resolver) {
        super.register(context, alias, tag, response, resolver);
        LogUtil.d("mAlias = {}", mAlias);
        LogUtil.d("alias = {}", alias);
        LogUtil.d("tag = {}", tag);
        LogUtil.d("RegId = {}", MiPushClient.getRegId(context));
        LogUtil.d("Topic = {}", MiPushClient.getAllTopic(context));
        LogUtil.d("Alias = {}", MiPushClient.getAllAlias(context));
        LogUtil.d("UserAccount = {}", MiPushClient.getAllUserAccount(context));
        LogUtil.d("mToken = {}", mToken);
        mResponse = response;
        if (TextUtils.isEmpty(mToken)) {
            mAlias = alias;
            LogUtil.d("APP_ID = {}", "YOUR_MI_APP_ID");
            LogUtil.d("APP_KEY = {}", "YOUR_MI_APP_KEY");
            // On this path the alias is only remembered; setAlias is not called here.
            MiPushClient.registerPush(context, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
        } else {
            if (!TextUtils.isEmpty(alias)) {
                // Example: mAlias "a" and alias "b" unsets "a" and sets "b"; the same alias makes
                // no calls.
                if (!alias.equals(mAlias)) {
                    LogUtil.d("unsetAlias setAlias");
                    MiPushClient.unsetAlias(context, mAlias, null);
                    MiPushClient.setAlias(context, alias, null);
                }
            } else {
                LogUtil.d("unsetAlias");
                // An empty alias removes the old one, but only if one was recorded.
                if (!TextUtils.isEmpty(mAlias)) {
                    MiPushClient.unsetAlias(context, mAlias, null);
                }
            }
            mAlias = alias;
            getResponse().onSuccess(createResponseData(mToken));
        }
        Logger.disablePushFileLog(context);
    }

    @Override
    public void retryRegister() {
        LogUtil.d("MiPushClient retryRegister");
        // Uses mContext saved by register, so register must have run first.
        MiPushClient.registerPush(mContext, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
    }

    @Override
    public void clearNotification(Context context) {
        MiPushClient.clearNotification(context);
    }

    @Override
    public void clearNotification(Context context, int notifyId) {
        MiPushClient.clearNotification(context, notifyId);
    }
}
