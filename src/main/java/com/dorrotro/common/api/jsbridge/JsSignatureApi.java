package com.dorrotro.common.api.jsbridge;

import android.content.Context;
import android.util.SparseArray;

import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.jsbridge.JsBridgeCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signs the page's request parameters (or JSON body) as the app signs its own requests: the
 * answer is the JSON object with the app's parameters and the signature added. An app page only.
 */
public class JsSignatureApi extends BaseJsBridgeApi {

    @Override
    public String apiName() {
        return com.dorrotro.common.constant.JsBridgeConstant.PATH_SIGNATURE;
    }

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public boolean action(Context context, String uri, JsBridgeCallback callback, SparseArray<Object> extras) {
        super.action(context, uri, callback, extras);
        JSONObject json = paramsJson();
        if (json == null) {
            callback.onResult(createCallbackData(createErrorJson("params is empty")));
            return true;
        }
        try {
            JSONObject signed = AppTools.getNetExecutors().getHttpExecutor().processJson(json);
            callback.onResult(createCallbackData(createSuccessJson(signed)));
        } catch (JSONException e) {
            callback.onResult(createCallbackData(createErrorJson(e.getMessage())));
        }
        return true;
    }
}
