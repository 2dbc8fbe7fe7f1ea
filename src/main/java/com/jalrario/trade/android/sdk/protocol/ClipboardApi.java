/*
 * Bridge action that copies the "text" field of the params JSON to the system clipboard and
 * replies with success. It replies with an error when params are empty or are not JSON.
 */
package com.jalrario.trade.android.sdk.protocol;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ixvirio.app.utils.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ClipboardApi extends BaseBridgeApi {

    public ClipboardApi(Activity activity, View actionView, String uri) {
        super(activity, actionView, uri);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public String action() {
        String result = "";
        // With no action view, nothing is done and an empty string comes back, so no callback
        // fires.
        if (mActionView != null) {
            if (!TextUtils.isEmpty(mParams)) {
                try {
                    JSONObject jsonObject = new JSONObject(mParams);
                    // A missing "text" key yields an empty string, which is still copied and
                    // reported as success.
                    String str = jsonObject.optString("text");
                    LogUtil.d("ClipboardApi copy text = {}", str);
                    // The clipboard service is reached through the action view's context; setText
                    // places plain text on the clipboard.
                    ClipboardManager clipboard = (ClipboardManager) mActionView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(str);
                    result = JsBridgeUtils.createCallbackData(mCallback, mFlag, JsBridgeUtils.getSuccessJson());
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Params that fail to parse are echoed back in full in the error message.
                    result = JsBridgeUtils.createCallbackData(mCallback, mFlag, JsBridgeUtils.getErrorJson("String cannot be converted to JSONObject,String : " + mParams));
                }
            } else {
                result = JsBridgeUtils.createCallbackData(mCallback, mFlag, JsBridgeUtils.getErrorJson("params is null"));
            }
        }
        return result;
    }
}
