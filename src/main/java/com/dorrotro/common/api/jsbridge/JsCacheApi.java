package com.dorrotro.common.api.jsbridge;

import android.content.Context;
import android.util.SparseArray;

import com.dorrotro.common.constant.JsBridgeConstant;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.jsbridge.JsBridgeCallback;

import org.json.JSONObject;

/**
 * The page's own store on the device, per user: params {"key": ..., "value": ...} saves the value;
 * without a value it answers the saved one ("" when there is none).
 */
public class JsCacheApi extends BaseJsBridgeApi {

    @Override
    public String apiName() {
        return JsBridgeConstant.PATH_CACHE;
    }

    @Override
    public boolean action(Context context, String uri, JsBridgeCallback callback, SparseArray<Object> extras) {
        super.action(context, uri, callback, extras);
        JSONObject json = paramsJson();
        String key = json == null ? null : json.optString("key", null);
        if (key == null || key.isEmpty()) {
            callback.onResult(createCallbackData(createErrorJson("params is empty")));
            return true;
        }
        if (json.has("value")) {
            SPTools.getJsSP().put(key, json.optString("value"));
            callback.onResult(createCallbackData(createSuccessJson()));
        } else {
            callback.onResult(createCallbackData(createSuccessJson((Object) SPTools.getJsSP().getString(key, ""))));
        }
        return true;
    }
}
