/*
 * Callback for a registration result: JSON data on success, nothing on error.
 */
package com.dorrotro.lib.push;

import org.json.JSONObject;

/**
 * 推送响应结果
 */
public interface PushSdkResponse {
    void onSuccess(JSONObject data);

    void onError();
}
