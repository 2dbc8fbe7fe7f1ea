package com.ixvirio.app.classes.common.webview;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.dorrotro.common.api.jsbridge.BaseJsBridgeApi;
import com.dorrotro.lib.jsbridge.JsBridgeCallback;

/**
 * Closes the page that asked.
 *
 * <p>bridge.call('event/closeCurrentPage', {}, function (result) {})</p>
 */
public class JsCloseApi extends BaseJsBridgeApi {

    @Override
    public boolean action(Context context, String path, JsBridgeCallback callback, SparseArray<Object> otherParams) {
        super.action(context, path, callback, otherParams);
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            callback.onResult(createCallbackData(createErrorJson("close page error")));
            return false;
        }
        final Activity activity = (Activity) context;
        callback.onResult(createCallbackData(createSuccessJson("close page success")));
        activity.runOnUiThread(activity::finish);
        return true;
    }

    @Override
    public String apiName() {
        return "event/closeCurrentPage";
    }
}
