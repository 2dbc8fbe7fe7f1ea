/*
 * Receives callbacks from the vivo push SDK and hands them to the PushSdkManager singleton: clicks
 * go to its resolver tagged "Funtouch", and a registration id becomes a token payload with
 * phone_type 5 for its response.
 */
package com.dorrotro.lib.push.receiver;

import android.content.Context;
import android.text.TextUtils;

import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.push.PushSdkManager;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import org.json.JSONObject;

public final class FuntouchOSMessageReceiver extends OpenClientPushMessageReceiver {

    /**
     * 用户点击通知时，回调该接口。
     */
    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
        LogUtil.i("XEA PUSH 通知点击 msgId:{} customContent:{}", message.getMsgId(), message.getSkipContent());
        PushSdkManager.getInstance().getResolver().parse(context, message.getSkipContent(), "Funtouch");
    }


    @Override
    public void onReceiveRegId(Context context, String regId) {
        LogUtil.i("XEA PUSH onReceiveRegId regId = {}", regId);
        if (!TextUtils.isEmpty(regId)) {
            JSONObject object = new JSONObject();
            try {
                object.put("token", regId);
                // The catch also covers onSuccess, so an exception thrown by the listener becomes
                // an onError call as well.
                object.put("phone_type", 5);
                PushSdkManager.getInstance().getResponse().onSuccess(object);
            } catch (Exception e) {
                e.printStackTrace();
                PushSdkManager.getInstance().getResponse().onError();
            }
        } else {
            // A null or empty regId counts as a failed registration.
            PushSdkManager.getInstance().getResponse().onError();
        }
    }
}
