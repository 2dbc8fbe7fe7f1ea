/*
 * Honor push manager with type 6, built on HonorPushClient, which the constructor initialises.
 * register sends onError when the device lacks Honor push and answers with mToken when it is set.
 * Otherwise it turns on the notification center and requests a token asynchronously, forwarding
 * the token or an error to getResponse(). retryRegister re-runs init and the same two requests
 * without the support or cache checks. isSupportPush queries the SDK on each call instead of
 * caching the result.
 */
package com.dorrotro.lib.push.manager;

import android.content.Context;
import android.text.TextUtils;

import com.hihonor.push.sdk.HonorPushCallback;
import com.hihonor.push.sdk.HonorPushClient;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.push.PushSdkResponse;
import com.dorrotro.lib.utils.Utils;

public class HonorPushManager extends IPushManager {

    public HonorPushManager() {
        super(6);
        // Initialised once per manager instance. retryRegister calls init again.
        HonorPushClient.getInstance().init(Utils.getApp(), true);
    }

    /**
     * 获取荣耀token
     *
     * @param context  context
     * @param alias    别名
     * @param tag      标签
     * @param response 回调
     */
    @Override
    public void register(Context context, String alias, String tag, PushSdkResponse response) {
        LogUtil.d("XEA PUSH register, alias-> {}, tag-> {}", alias, tag);
        super.register(context, alias, tag, response);

        // Support is checked on each register call, before the cached token is considered.
        if (!HonorPushClient.getInstance().checkSupportHonorPush(Utils.getApp())) {
            LogUtil.d("XEA PUSH unSupport Honor Push");
            getResponse().onError();
            return;
        }
        LogUtil.d("XEA PUSH Support Honor Push");

        // A cached token is reported straight away, and neither SDK request below is made.
        if (!TextUtils.isEmpty(mToken)) {
            LogUtil.d("XEA PUSH token-> {}", mToken);
            getResponse().onSuccess(createResponseData(mToken));
            return;
        }

        // The result is only logged and does not gate the token request below, which starts right
        // after this call without waiting.
        HonorPushClient.getInstance().turnOnNotificationCenter(new HonorPushCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
                LogUtil.d("XEA PUSH turnOnNotificationCenter onSuccess");
            }

            @Override
            public void onFailure(int code, String message) {
                LogUtil.d("XEA PUSH turnOnNotificationCenter onFailure, code-> {}, message-> {}", code, message);
            }
        });


        // Each callback path ends in one response call: the token on success, or onError with no
        // details on failure.
        HonorPushClient.getInstance().getPushToken(new HonorPushCallback<String>() {
            @Override
            public void onSuccess(String token) {
                LogUtil.e("XEA PUSH getPushToken onSuccess, token-> {}", token);
                getResponse().onSuccess(createResponseData(token));

            }

            @Override
            public void onFailure(int code, String message) {
                LogUtil.d("XEA PUSH getPushToken onFailure, code-> {}, message-> {}", code, message);
                getResponse().onError();
            }
        });

    }


    @Override
    public void unregister(Context context) {
        LogUtil.d("XEA PUSH unregister");
    }

    @Override
    public void retryRegister() {
        LogUtil.d("XEA PUSH retryRegister");
        // Re-initialises the client before asking again, whereas register relies on the
        // constructor's init.
        HonorPushClient.getInstance().init(Utils.getApp(), true);


        HonorPushClient.getInstance().turnOnNotificationCenter(new HonorPushCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
                LogUtil.d("XEA PUSH turnOnNotificationCenter onSuccess");
            }

            @Override
            public void onFailure(int code, String message) {
                LogUtil.d("XEA PUSH turnOnNotificationCenter onFailure, code-> {}, message-> {}", code, message);
            }
        });


        HonorPushClient.getInstance().getPushToken(new HonorPushCallback<String>() {
            @Override
            public void onSuccess(String token) {
                LogUtil.d("XEA PUSH getPushToken onSuccess, token-> {}", token);
                getResponse().onSuccess(createResponseData(token));

            }

            @Override
            public void onFailure(int code, String message) {
                LogUtil.d("XEA PUSH getPushToken onFailure, code-> {}, message-> {}", code, message);
                getResponse().onError();
            }
        });
    }

    @Override
    public boolean isSupportPush() {

        // Queries the SDK on every call. The answer is logged and returned, not stored.
        boolean isSupport = HonorPushClient.getInstance().checkSupportHonorPush(Utils.getApp());
        LogUtil.d("XEA PUSH isSupportPush, isSupport-> {}", isSupport);
        return isSupport;
    }

    @Override
    public void clearNotification(Context context) {
        // Both clear methods only log and cancel no notification.
        LogUtil.d("XEA PUSH clearNotification");
    }

    @Override
    public void clearNotification(Context context, int notifyId) {
        LogUtil.d("XEA PUSH clearNotification");
    }

    @Override
    public int getPhoneType() {
        return 6;
    }
}
