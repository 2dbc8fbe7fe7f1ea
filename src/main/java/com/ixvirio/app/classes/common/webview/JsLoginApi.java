/*
 * Handles 'api/v1/login' by sending the raw params string to WebAuthHttpHelper.login,
 * Base64-encoded and then URL-encoded. The server's reply is then mapped back to the page: the
 * "data" object when "success" is true, otherwise the whole response as the error.
 */
package com.ixvirio.app.classes.common.webview;

import android.content.Context;
import android.util.SparseArray;

import com.dorrotro.common.api.jsbridge.BaseJsBridgeApi;
import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.tools.UrlTools;
import com.dorrotro.lib.jsbridge.JsBridgeCallback;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.net.WebAuthHttpHelper;
import com.ixvirio.app.utils.extras.Base64Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明
 *
 * <p>bridge.call('api/v1/login'), {params: {}}; </p>
 */
public class JsLoginApi extends BaseJsBridgeApi {

    @Override
    public boolean action(final Context context, String params, final JsBridgeCallback jsBridgeCallback, SparseArray<Object> data) {
        super.action(context, params, jsBridgeCallback, data);
        if (!(context instanceof BaseCompatActivity)) {
            return false;
        }

        BaseCompatActivity activity = (BaseCompatActivity) context;
        if (activity.isFinishing()) {
            return false;
        }

        // Only null is rejected here, so an empty string is still encoded and sent.
        if (this.params != null) {
            // The bytes use the platform default charset, and the encoder result is turned into a
            // String before the URL encoding at the login call.
            String base64Data = String.valueOf(Base64Utils.encode(this.params.getBytes()));
            WebAuthHttpHelper helper = new WebAuthHttpHelper(new HttpResponse(context) {
                @Override
                public void onSuccess(JSONObject response) throws JSONException {
                    super.onSuccess(response);
                    // A null response sends nothing back to the page.
                    if (response != null) {
                        if (response.optBoolean("success")) {
                            jsBridgeCallback.onResult(createCallbackData(createSuccessJson(response.optJSONObject("data"))));
                        } else {
                            // A false or missing "success" passes the whole response object to
                            // createErrorJson.
                            jsBridgeCallback.onResult(createCallbackData(createErrorJson(response)));
                        }
                    }

                }

                @Override
                public void onError(int errorId) {
                    super.onError(errorId);
                    // Transport or helper errors carry only the numeric errorId, with "unknown" as
                    // the message.
                    jsBridgeCallback.onResult(createCallbackData(createErrorJson(errorId, "unknown")));
                }
            });
            // Enables the helper's custom callback mode before the request is made.
            helper.customCallback(true);
            helper.login(UrlTools.encode(base64Data));
        } else {
            jsBridgeCallback.onResult(createCallbackData(createErrorJson("params is empty")));
        }
        return true;
    }

    @Override
    public String apiName() {
        return "api/v1/login";
    }
}
