package com.jalrario.trade.android.sdk.protocol;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Promise;
import com.growingio.android.sdk.agent.VdsAgent;
import com.jalrario.trade.android.sdk.R;

import org.json.JSONException;
import org.json.JSONObject;

/** A bridge call that answers later: its result goes to the page the way TbLogoutApi's does. */
abstract class AsyncBridgeApi extends BaseBridgeApi {

    AsyncBridgeApi(Activity activity, View actionView, String uri) {
        super(activity, actionView, uri);
    }

    /** The call's params, or an empty object when it gave none. */
    JSONObject params() throws JSONException {
        return TextUtils.isEmpty(mParams) ? new JSONObject() : new JSONObject(mParams);
    }

    String success(JSONObject data) {
        return JsBridgeUtils.createCallbackData(mCallback, mFlag,
                data == null ? JsBridgeUtils.getSuccessJson() : JsBridgeUtils.getSuccessJson(data));
    }

    String error(String message) {
        return JsBridgeUtils.createCallbackData(mCallback, mFlag, JsBridgeUtils.getErrorJson(message));
    }

    void resolve(String data) {
        if (!TextUtils.isEmpty(data)) {
            if (mActionView instanceof WebView) {
                WebView webView = (WebView) mActionView;
                if (!(webView instanceof View)) {
                    webView.loadUrl(data);
                } else {
                    VdsAgent.loadUrl((View) webView, data);
                }
            } else if (mActionView instanceof ReactRootView) {
                Object o = mActionView.getTag(R.id.jutrade_action_tag_id);
                if (o instanceof Promise) {
                    ((Promise) o).resolve(data);
                }
            }
        }
    }
}
