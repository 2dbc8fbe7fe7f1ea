/*
 * Registers with the MiPush SDK as phone type 1. register either reuses an existing token,
 * bringing the SDK alias in line with the new one and reporting success at once, or reads the app
 * id and key from the application meta-data and starts an SDK registration whose result arrives
 * later through a receiver. The context, id and key are kept so retryRegister can repeat that
 * registration, and SDK logging is sent to LogUtil or switched off according to the debug flag.
 */
package com.dorrotro.lib.push.manager;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.push.PushSdkResponse;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

public class MiPushManager extends IPushManager {
    /**
     * Alias from the previous register call; null until the first call.
     */
    private String mAlias = null;
    private PushSdkResponse mResponse;

    private String mAppId = "";
    private String mAppKey = "";

    public MiPushManager() {
        super(1);
        LogUtil.v("XEA PUSH MiPushManager");
    }


    @Override
    public boolean isSupportPush() {
        return true;
    }

    @Override
    public void register(Context context, String alias, String tag, PushSdkResponse response) {
        super.register(context, alias, tag, response);
        LogUtil.d("XEA PUSH mAlias = {}", mAlias);
        LogUtil.d("XEA PUSH alias = {}", alias);
        LogUtil.d("XEA PUSH tag = {}", tag);
        LogUtil.d("XEA PUSH RegId = {}", MiPushClient.getRegId(context));
        LogUtil.d("XEA PUSH Topic = {}", MiPushClient.getAllTopic(context));
        LogUtil.d("XEA PUSH Alias = {}", MiPushClient.getAllAlias(context));
        LogUtil.d("XEA PUSH UserAccount = {}", MiPushClient.getAllUserAccount(context));
        LogUtil.d("XEA PUSH mToken = {}", mToken);
        mResponse = response;
        // A token exists here only after an earlier success went through getResponse(), because
        // the base class loads a cached token for type 5 alone.
        if (!TextUtils.isEmpty(mToken)) {
            if (!TextUtils.isEmpty(alias)) {
                // Example: last alias "a", new alias "b": "a" is unset and "b" is set; passing "a"
                // again makes no SDK call.
                if (!alias.equals(mAlias)) {
                    LogUtil.d("XEA PUSH unsetAlias setAlias");
                    MiPushClient.unsetAlias(context, mAlias, null);
                    MiPushClient.setAlias(context, alias, null);
                }
            } else {
                LogUtil.d("XEA PUSH unsetAlias");
                if (!TextUtils.isEmpty(mAlias)) {
                    MiPushClient.unsetAlias(context, mAlias, null);
                }
            }

            mAlias = alias;
            // Reports success synchronously with the kept token, and the payload carries
            // phone_type 1.
            getResponse().onSuccess(createResponseData(mToken));
        } else {
            mAlias = alias;
            Bundle metaData = null;
            try {
                metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // Keys missing from the meta-data fall back to empty strings and are still passed on;
            // only an absent meta-data bundle reports an error.
            if (null != metaData) {
                mAppId = metaData.getString("XIAOMI_APPID", "");
                mAppKey = metaData.getString("XIAOMI_APPKEY", "");
                LogUtil.d("XEA PUSH APP_ID = {}", mAppId);
                LogUtil.d("XEA PUSH APP_KEY = {}", mAppKey);
                MiPushClient.registerPush(context, mAppId, mAppKey);
            } else {
                LogUtil.e("XEA PUSH xiaomi APP_ID or APP_KEY no found");
                getResponse().onError();
            }
        }
        // Applied on every register call, so setDebug must run before register to take effect.
        if (mDebug) {
            Logger.setLogger(context, new LoggerInterface() {
                @Override
                public void setTag(String tag) {

                }

                @Override
                public void log(String content, Throwable t) {
                    LogUtil.d("XEA PUSH MiPushManager content = {} throw = {}", content, t);
                }

                @Override
                public void log(String content) {
                    LogUtil.d("XEA PUSH MiPushManager content = {}", content);
                }
            });
        } else {
            Logger.disablePushFileLog(context);
        }
    }

    @Override
    public void unregister(Context context) {
        LogUtil.d("XEA PUSH unregister");
        // mToken and mAlias are kept, so the next register takes the existing-token branch.
        MiPushClient.unregisterPush(context);
    }


    @Override
    public void retryRegister() {
        LogUtil.d("XEA PUSH MiPushClient retryRegister");
        // Relies on an earlier register having stored mContext and read the id and key; before
        // that they are null and empty.
        MiPushClient.registerPush(mContext, mAppId, mAppKey);
    }

    @Override
    public void clearNotification(Context context) {
        MiPushClient.clearNotification(context);
    }

    @Override
    public void clearNotification(Context context, int notifyId) {
        MiPushClient.clearNotification(context, notifyId);
    }


    @Override
    public int getPhoneType() {
        return 1;
    }
}
