package com.dorrotro.common.api.jsbridge;

import android.content.Context;
import android.net.Uri;
import android.util.SparseArray;

import com.dorrotro.lib.jsbridge.JsBridgeApi;
import com.dorrotro.lib.jsbridge.JsBridgeCallback;
import com.dorrotro.lib.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The base of the app's JS bridge calls. A call comes as "xiaoenaisdk://PATH?params=JSON&callback=NAME":
 * action reads params (the call's JSON, or null) and the page's callback; the answers are JSON
 * objects with a code (0 on success) and a message or data, which createCallbackData turns into
 * the script that hands them to the page's callback.
 */
public abstract class BaseJsBridgeApi implements JsBridgeApi {

    protected String params;
    protected String callbackName;

    @Override
    public boolean action(Context context, String uri, JsBridgeCallback callback, SparseArray<Object> extras) {
        try {
            Uri parsed = Uri.parse(uri);
            params = parsed.getQueryParameter("params");
            callbackName = parsed.getQueryParameter("callback");
        } catch (Exception e) {
            LogUtil.e("js bridge uri {} {}", uri, e.getMessage());
        }
        return false;
    }

    /**
     * The call's params as a JSON object; null when there are none or they aren't an object.
     */
    protected JSONObject paramsJson() {
        if (params == null || params.isEmpty()) {
            return null;
        }
        try {
            return new JSONObject(params);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * The script that calls the page's callback with the answer.
     */
    public String createCallbackData(JSONObject json) {
        return createCallbackData(String.valueOf(json));
    }

    /**
     * The script that calls the page's callback with a text answer: a JSON text as it is, anything else as a JS string.
     */
    public String createCallbackData(String data) {
        String text = data == null ? "" : data.trim();
        if (!text.startsWith("{") && !text.startsWith("[")) {
            text = JSONObject.quote(data == null ? "" : data);
        }
        return "javascript:" + (callbackName == null || callbackName.isEmpty() ? apiName().replace('/', '_') : callbackName)
                + "(" + text + ")";
    }

    private static JSONObject answer(int code, String message, String key, Object data) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("msg", message);
            if (key != null) {
                json.put(key, data);
            }
        } catch (JSONException e) {
            LogUtil.e(e.getMessage());
        }
        return json;
    }

    public JSONObject createSuccessJson() {
        return answer(0, "success", null, null);
    }

    public JSONObject createSuccessJson(String message) {
        return answer(0, message, null, null);
    }

    public JSONObject createSuccessJson(Object data) {
        return answer(0, "success", "data", data);
    }

    /**
     * A success whose data goes under "result".
     */
    public JSONObject createSuccessJsonResult(Object result) {
        return answer(0, "success", "result", result);
    }

    public JSONObject createErrorJson(String message) {
        return answer(-1, message, null, null);
    }

    /** The server's own failure (its code and message) handed on to the page. */
    public JSONObject createErrorJson(JSONObject serverReply) {
        return answer(serverReply.optInt("code", -1), serverReply.optString("msg", serverReply.optString("message")), null, null);
    }

    public JSONObject createErrorJson(int code, String message) {
        return answer(code, message, null, null);
    }

    public JSONObject createPaySuccessJson() {
        return answer(0, "pay success", null, null);
    }

    public JSONObject createPayCancelJson() {
        return answer(1, "pay cancel", null, null);
    }

    public JSONObject createPayFailJson() {
        return answer(2, "pay fail", null, null);
    }
}
