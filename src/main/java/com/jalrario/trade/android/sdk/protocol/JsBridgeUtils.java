/*
 * Builds the reply strings for bridge actions. It makes JSON envelopes with a success flag plus
 * either data or an error object. It also turns an envelope into a javascript: call of the page's
 * callback, or leaves it as raw JSON when no callback was given.
 */
package com.jalrario.trade.android.sdk.protocol;

import android.text.TextUtils;

import com.jalrario.trade.android.sdk.utils.UrlUtils;
import com.ixvirio.app.utils.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridgeUtils {
    /**
     * {
     * "success": true
     * }
     */
    public static String getSuccessJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("success", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }


    /**
     * {
     * "data":{},
     * "success": true
     * }
     */
    public static String getSuccessJson(JSONObject data) {
        JSONObject obj = new JSONObject();
        try {
            // A null data argument leaves out the "data" key, giving the same output as
            // getSuccessJson().
            if (data != null) {
                obj.put("data", data);
            }
            obj.put("success", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * {
     * "error": {
     * "code": 0,
     * "message": "参数错误"
     * },
     * "success": false
     * }
     */
    public static String getErrorJson(String errorMessage) {
        // Every message-only error uses code 0.
        return getErrorJson(0, errorMessage);
    }

    /**
     * {
     * "error": {
     * "code": 0,
     * "message": "参数错误"
     * },
     * "success": false
     * }
     */
    public static String getErrorJson(int code, String message) {
        JSONObject data = new JSONObject();
        JSONObject error = new JSONObject();
        try {
            error.put("code", code);
            // If the message is null, org.json's put removes the key, so the error object then
            // holds only "code".
            error.put("message", message);
            data.put("error", error);
            data.put("success", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data.toString();
    }

    /**
     * @param callback 回调函数
     * @param flag     保证回调与H5发起请求是一一对应
     * @param data     需要回调的数据
     * @return 完整的回调数据 回调前端也是html5页面中定义的 字符串拼接处理
     */
    public static String createCallbackData(String callback, String flag, String data) {
        String result;
        if (!TextUtils.isEmpty(callback)) {
            // With callback cb, flag 7 and data {"success":true}, the result is
            // javascript:cb('7','...'). The data passes through UrlUtils.encode before it is
            // placed between single quotes, and a null flag appears as the text null.
            result = "javascript:" + callback + "('" + flag + "','" + UrlUtils.encode(data) + "')";
        } else {
            // With no callback, the envelope itself is returned. JsBridgeApiCenter.actionWebView
            // recognises it by its leading {" and does not load it.
            result = data;
        }
        LogUtil.d("result {}", result);
        return result;
    }
}
