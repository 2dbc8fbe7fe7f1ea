/*
 * Lets a web page set the text and target URL of the top-right button by posting both values to
 * WebViewEvent listeners on the main thread through EventBus. A missing key arrives as an empty
 * string, because optString is used.
 */
package com.ixvirio.app.classes.common.webview;

import android.content.Context;
import android.util.SparseArray;

import com.dorrotro.common.api.jsbridge.BaseJsBridgeApi;
import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.jsbridge.JsBridgeCallback;
import com.ixvirio.app.classes.common.event.WebViewEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置网页右边文字按钮
 *
 */
public class JsShowTopRightApi extends BaseJsBridgeApi {

    @Override
    public boolean action(Context context, String path, JsBridgeCallback callback, SparseArray<Object> otherParams) {
        super.action(context, path, callback, otherParams);
        if (!(context instanceof BaseCompatActivity) || ((BaseCompatActivity) context).isFinishing()) {
            return false;
        }
        // Only null is checked here. An empty string reaches the JSONObject constructor, which
        // throws JSONException and produces the invalid-json error.
        if (params != null) {
            try {
                JSONObject jsonParam = new JSONObject(params);
                final String btnText = jsonParam.optString("btn_text");
                final String clickUrl = jsonParam.optString("click_url");
                // The values are passed on as they are, empty strings included; a valid request
                // sends nothing back through the callback.
                EventBus.postMain(WebViewEvent.class).showTopRightBtn(btnText, clickUrl);
            } catch (JSONException e) {
                e.printStackTrace();
                callback.onResult(createCallbackData(createErrorJson("params is not valid json")));
            }
        } else {
            callback.onResult(createCallbackData(createErrorJson("params is empty")));
        }
        return true;
    }

    @Override
    public String apiName() {
        return "event/showTopRightBtn";
    }
}
