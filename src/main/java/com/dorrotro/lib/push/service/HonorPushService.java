/*
 * Receives push tokens from the Honor push SDK and passes each non-empty token to the shared
 * PushSdkManager response as a JSON object with "token" and a "phone_type" of 6. An empty token is
 * logged and then dropped with no callback at all. Data messages go only to the superclass
 * handler.
 */
package com.dorrotro.lib.push.service;

import android.text.TextUtils;

import com.hihonor.push.sdk.HonorMessageService;
import com.hihonor.push.sdk.HonorPushDataMsg;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.push.PushSdkManager;

import org.json.JSONObject;

/**
 * 荣耀推送
 */
public class HonorPushService extends HonorMessageService {
    /**
     * 获取Token回调
     *
     * @param token app token
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        LogUtil.e("XEA PUSH onNewToken: token-> {}", token);
        if (!TextUtils.isEmpty(token)) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("token", token);
                jsonObject.put("phone_type", 6);
                PushSdkManager.getInstance().getResponse().onSuccess(jsonObject);
            } catch (Exception e) {
                // Any exception thrown while building the JSON or inside onSuccess itself is
                // reported through onError instead.
                e.printStackTrace();
                PushSdkManager.getInstance().getResponse().onError();
            }
        }
    }

    /**
     * 获取数据回调
     *
     * @param honorPushDataMsg 数据消息
     */
    @Override
    public void onMessageReceived(HonorPushDataMsg honorPushDataMsg) {
        super.onMessageReceived(honorPushDataMsg);
    }
}
