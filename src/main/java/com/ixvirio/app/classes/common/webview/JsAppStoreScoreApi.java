package com.ixvirio.app.classes.common.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseArray;

import com.dorrotro.common.api.jsbridge.BaseJsBridgeApi;
import com.dorrotro.lib.jsbridge.JsBridgeCallback;

/**
 * Opens this app's page in the app market so the user can rate it.
 *
 * <p>bridge.call('event/score', {}, function (result) {})</p>
 */
public class JsAppStoreScoreApi extends BaseJsBridgeApi {

    @Override
    public boolean action(Context context, String path, JsBridgeCallback callback, SparseArray<Object> otherParams) {
        super.action(context, path, callback, otherParams);
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            callback.onResult(createCallbackData(createErrorJson("score error")));
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            callback.onResult(createCallbackData(createErrorJson("no app market")));
            return false;
        }
        callback.onResult(createCallbackData(createSuccessJson("score success")));
        return true;
    }

    @Override
    public String apiName() {
        return "event/score";
    }
}
