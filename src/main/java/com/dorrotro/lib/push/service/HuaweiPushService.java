/*
 * Receives push tokens from Huawei HMS and passes each non-empty token to the PushSdkManager
 * response as JSON with "token" and a "phone_type" of 2. Incoming messages are only logged.
 */
package com.dorrotro.lib.push.service;

import android.text.TextUtils;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.push.PushSdkManager;

import org.json.JSONObject;

public class HuaweiPushService extends HmsMessageService {
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        LogUtil.i("XEA PUSH onToken {}", token);
        if (!TextUtils.isEmpty(token)) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("token", token);
                jsonObject.put("phone_type", 2);
                PushSdkManager.getInstance().getResponse().onSuccess(jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
                PushSdkManager.getInstance().getResponse().onError();
            }
        } else {
            // Unlike the Honor service, an empty token is reported as an error rather than
            // silently dropped.
            PushSdkManager.getInstance().getResponse().onError();
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        LogUtil.d("XEA PUSH onMessageReceived-> {}", remoteMessage.toString());
    }
}
