/*
 * Callbacks for the result of registering with a push service: onSuccess with a JSON response, or
 * onError.
 */
package com.ixvirio.sdk.push;

import org.json.JSONObject;

public interface PushSdkResponse {
    //推送注册服务成功响应方法
    void onSuccess(JSONObject responseJson);

    //推送注册服务失败响应方法
    void onError();
}
