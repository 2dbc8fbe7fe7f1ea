package com.ixvirio.app.classes.common.webview;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.dorrotro.common.api.jsbridge.BaseJsBridgeApi;
import com.dorrotro.lib.jsbridge.JsBridgeCallback;

/**
 * Makes the back key leave the web screen at once instead of going back through the page's
 * history. Its answer carries "closeweb", which the screen looks for.
 *
 * <p>bridge.call('utils/setBackBtnBackRoot', {}, function (result) {})</p>
 */
public class JsCloseWebApi extends BaseJsBridgeApi {

    @Override
    public boolean action(Context context, String path, JsBridgeCallback callback, SparseArray<Object> otherParams) {
        super.action(context, path, callback, otherParams);
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            callback.onResult(createCallbackData(createErrorJson("closeweb error")));
            return false;
        }
        callback.onResult(createCallbackData(createSuccessJson("closeweb")));
        return true;
    }

    @Override
    public String apiName() {
        return "utils/setBackBtnBackRoot";
    }
}
