/*
 * Receives callbacks from the Huawei push SDK, logs each one, and passes each to the base
 * receiver. Only the single-argument token callback reports anything to PushSdkManager's response
 * listener. A non-empty token is wrapped in JSON with phone_type 2 and sent to onSuccess. An empty
 * token, or a failure while building the JSON, goes to onError instead.
 */
package com.ixvirio.sdk.push.receiver;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hms.support.api.push.PushReceiver;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.sdk.push.PushSdkManager;

import org.json.JSONObject;

public class EMPushMessageReceiver extends PushReceiver {

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        LogUtil.i("onPushMsg {} {}", msg, bundle);
        return super.onPushMsg(context, msg, bundle);
    }

    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        super.onEvent(context, event, extras);
        LogUtil.i("onPushMsg {} {}", event, extras);
    }

    @Override
    public void onPushMsg(Context context, byte[] msg, String extras) {
        super.onPushMsg(context, msg, extras);
        LogUtil.i("onPushState {} {}", msg, extras);
    }

    @Override
    public void onPushState(Context context, boolean pushState) {
        super.onPushState(context, pushState);
        LogUtil.i("onPushState {}", pushState);
        LogUtil.i("onPushState 查询push通道状态： {}", pushState ? "已连接" : "未连接");
    }

    @Override
    public void onToken(Context context, String token) {
        super.onToken(context, token);
        LogUtil.i("onToken {}", token);
        // TextUtils.isEmpty treats null and "" alike, so both end in onError without any JSON
        // being built.
        if (!TextUtils.isEmpty(token)) {
            JSONObject data = new JSONObject();
            try {
                data.put("token", token);
                data.put("phone_type", 2);
                PushSdkManager.getInstance().getResponse().onSuccess(data);
            } catch (Exception e) {
                e.printStackTrace();
                PushSdkManager.getInstance().getResponse().onError();
            }
        } else {
            PushSdkManager.getInstance().getResponse().onError();
        }
    }

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        super.onToken(context, token, extras);
        LogUtil.i("onToken {} {}", token, extras);
        String belongId = extras.getString("belongId");
        LogUtil.i("onToken 获取token和belongId成功，token = {} belongId = {}", token, belongId);
    }


}
