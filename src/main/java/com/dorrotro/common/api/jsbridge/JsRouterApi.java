package com.dorrotro.common.api.jsbridge;

import android.content.Context;
import android.util.SparseArray;

import com.dorrotro.common.constant.JsBridgeConstant;
import com.dorrotro.common.router.BaseStation;
import com.dorrotro.common.router.Router;
import com.dorrotro.lib.jsbridge.JsBridgeCallback;
import com.dorrotro.lib.log.LogUtil;

import org.json.JSONObject;

/**
 * Opens a screen of the app from the page: params {"url": the app link}, routed as a link is.
 */
public class JsRouterApi extends BaseJsBridgeApi {

    @Override
    public String apiName() {
        return JsBridgeConstant.PATH_ROUTER;
    }

    @Override
    public boolean action(Context context, String uri, JsBridgeCallback callback, SparseArray<Object> extras) {
        super.action(context, uri, callback, extras);
        JSONObject json = paramsJson();
        String url = json == null ? null : json.optString("url", null);
        if (url == null || url.isEmpty()) {
            callback.onResult(createCallbackData(createErrorJson("params is empty")));
            return true;
        }
        try {
            BaseStation station = Router.createStationWithUri(url);
            if (station == null) {
                callback.onResult(createCallbackData(createErrorJson("no route")));
            } else {
                station.start(context);
                callback.onResult(createCallbackData(createSuccessJson()));
            }
        } catch (Exception e) {
            LogUtil.e("js router {} {}", url, e.getMessage());
            callback.onResult(createCallbackData(createErrorJson(e.getMessage())));
        }
        return true;
    }
}
