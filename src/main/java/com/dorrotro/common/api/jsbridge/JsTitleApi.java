package com.dorrotro.common.api.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.dorrotro.common.constant.JsBridgeConstant;
import com.dorrotro.lib.jsbridge.JsBridgeCallback;

import org.json.JSONObject;

/**
 * Sets the page's title: params {"title": ...}.
 */
public class JsTitleApi extends BaseJsBridgeApi {

    @Override
    public String apiName() {
        return JsBridgeConstant.PATH_TITLE;
    }

    @Override
    public boolean action(Context context, String uri, JsBridgeCallback callback, SparseArray<Object> extras) {
        super.action(context, uri, callback, extras);
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return false;
        }
        JSONObject json = paramsJson();
        String title = json == null ? null : json.optString("title", null);
        if (title == null) {
            callback.onResult(createCallbackData(createErrorJson("params is empty")));
            return true;
        }
        ((Activity) context).runOnUiThread(() -> ((Activity) context).setTitle(title));
        callback.onResult(createCallbackData(createSuccessJson()));
        return true;
    }
}
