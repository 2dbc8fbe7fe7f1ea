/*
 * Huawei HMS push manager with type 2. register answers at once when the ROM is not EMUI (an empty
 * token) or when mToken is already set. Otherwise it fetches a token from HmsInstanceId on a new
 * thread and delivers it, or an error, through getResponse(). retryRegister repeats only that
 * fetch. Both fetches start only while a current, non-finishing activity exists; without one, no
 * callback fires. Notification clearing goes directly to the system NotificationManager.
 */
package com.dorrotro.lib.push.manager;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.push.HmsMessaging;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.push.PushSdkResponse;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.RomUtils;
import com.dorrotro.lib.utils.Utils;

/**
 * # 华为推送服务
 */
public class EMPushManager extends IPushManager {

    /**
     * 应用ID
     */
    private String appId = "YOUR_HMS_APP_ID";
    /**
     * token-scope
     */
    private String tokenScope = "HCM";

    public EMPushManager() {
        super(2);
        // Turns off HMS automatic initialisation as soon as the manager is built, before any
        // register call.
        HmsMessaging.getInstance(Utils.getApp()).setAutoInitEnabled(false);
        LogUtil.v("XEA PUSH EMPushManager");
    }


    @Override
    public void register(Context context, String alias, String tag, PushSdkResponse response) {
        super.register(context, alias, tag, response);
        // Non-EMUI devices get a success callback with an empty token, not an error.
        if (!isSupportPush()) {
            getResponse().onSuccess(createResponseData(""));
            return;
        }

        // A cached token skips the SDK call entirely and is reported as is.
        if (!TextUtils.isEmpty(mToken)) {
            LogUtil.d("XEA PUSH token = {}", mToken);
            getResponse().onSuccess(createResponseData(mToken));
            return;
        }
        LogUtil.d("XEA PUSH alias = {}", alias);
        LogUtil.d("XEA PUSH tag = {}", tag);

        Activity activity = AppUtils.currentActivity();

        // With no live activity, no thread is started and the response receives no callback at
        // all.
        if (activity != null && !activity.isFinishing()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // getToken is a blocking call, so it runs on the worker thread, and the
                        // response callbacks below run on that thread rather than the main thread.
                        String token = HmsInstanceId.getInstance(Utils.getApp()).getToken(appId, tokenScope);
                        getResponse().onSuccess(createResponseData(token));

                    } catch (ApiException e) {
                        e.printStackTrace();
                        LogUtil.e("XEA PUSH register {}", e.getMessage());
                        // Only ApiException is caught here, and onError carries no code or
                        // message.
                        getResponse().onError();
                    }
                }
            }).start();
        }

    }

    @Override
    public void unregister(Context context) {
        LogUtil.d("XEA PUSH unregister");
    }

    /**
     * Repeats the token fetch with the same activity guard as register, but skips the EMUI check
     * and the cached-token check.
     */
    @Override
    public void retryRegister() {
        LogUtil.d("XEA PUSH retryRegister");
        Activity activity = AppUtils.currentActivity();

        if (activity != null && !activity.isFinishing()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String token = HmsInstanceId.getInstance(Utils.getApp()).getToken(appId, tokenScope);
                        getResponse().onSuccess(createResponseData(token));

                    } catch (ApiException e) {
                        e.printStackTrace();
                        LogUtil.e("XEA PUSH retryRegister {}", e.getMessage());
                        getResponse().onError();
                    }
                }
            }).start();
        }
    }

    @Override
    public void clearNotification(Context context) {
        // cancelAll removes every notification this app has posted, not only push notifications.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }

    }

    @Override
    public void clearNotification(Context context, int notifyId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(notifyId);
        }
    }

    @Override
    public boolean isSupportPush() {
        // Support depends only on the ROM name exactly equalling "emui". The comparison is
        // case-sensitive.
        if (RomUtils.getRom().getRomName().equals("emui")) {
            return true;
        }
        return false;
    }

    @Override
    public int getPhoneType() {
        return 2;
    }


}
