/*
 * Handles 'utils/download' by reading a "url" from the JSON params and asking ImageTools to
 * download that image for the current activity. Success is reported once the download call
 * returns.
 */
package com.ixvirio.app.classes.common.webview;

import android.content.Context;
import android.util.SparseArray;

import com.dorrotro.common.api.jsbridge.BaseJsBridgeApi;
import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.lib.jsbridge.JsBridgeCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明
 *
 * <p>bridge.call('utils/download', {params: {}}, function(result){})</p>
 */
public class JsSaveImgApi extends BaseJsBridgeApi {

    @Override
    public boolean action(Context context, String params, JsBridgeCallback jsBridgeCallback, SparseArray<Object> data) {
        super.action(context, params, jsBridgeCallback, data);
        // Both guard failures send an error result before returning false.
        if (!(context instanceof BaseCompatActivity)) {
            jsBridgeCallback.onResult(createCallbackData(createErrorJson("save image error")));
            return false;
        }

        BaseCompatActivity activity = (BaseCompatActivity) context;
        if (activity.isFinishing()) {
            jsBridgeCallback.onResult(createCallbackData(createErrorJson("save image error")));
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(this.params);
            // A missing "url" gives an empty string, and the download is still attempted with it.
            String url = jsonObject.optString("url");
            ImageTools.downloadImage((BaseCompatActivity) context, url, true, null);
            // Success is sent right after downloadImage returns, with no callback passed to it to
            // report how the download ended.
            jsBridgeCallback.onResult(createCallbackData(createSuccessJson()));
        } catch (JSONException e) {
            e.printStackTrace();
            // Unparseable params answer with an error and return false.
            jsBridgeCallback.onResult(createCallbackData(createErrorJson("save image error")));
            return false;
        }
        return true;
    }

    @Override
    public String apiName() {
        return "utils/download";
    }
}
