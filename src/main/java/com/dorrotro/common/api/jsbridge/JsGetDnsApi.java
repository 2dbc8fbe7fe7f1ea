package com.dorrotro.common.api.jsbridge;

import android.content.Context;
import android.util.SparseArray;

import com.dorrotro.common.constant.JsBridgeConstant;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.jsbridge.JsBridgeCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The IP addresses of a host: params {"host": ...}; the lookup runs off the main thread.
 */
public class JsGetDnsApi extends BaseJsBridgeApi {

    @Override
    public String apiName() {
        return JsBridgeConstant.PATH_GETDNS;
    }

    @Override
    public boolean action(Context context, String uri, JsBridgeCallback callback, SparseArray<Object> extras) {
        super.action(context, uri, callback, extras);
        JSONObject json = paramsJson();
        String host = json == null ? null : json.optString("host", null);
        if (host == null || host.isEmpty()) {
            callback.onResult(createCallbackData(createErrorJson("params is empty")));
            return true;
        }
        AppTools.getAppExecutors().networkIO().execute(() -> {
            JSONArray ips = new JSONArray(AppTools.getNetExecutors().getHttpExecutor().dnsQuery(host));
            AppTools.runOnMainThread(() -> callback.onResult(createCallbackData(createSuccessJson(ips))));
        });
        return true;
    }
}
