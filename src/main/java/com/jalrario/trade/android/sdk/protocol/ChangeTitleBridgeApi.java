/*
 * Bridge action that sets the text of the window's tv_title view from the "title" field of the
 * params JSON. It then reports success or an error in the callback format built by JsBridgeUtils.
 */
package com.jalrario.trade.android.sdk.protocol;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalrario.trade.android.sdk.R;
import com.ixvirio.app.utils.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeTitleBridgeApi extends BaseBridgeApi {

    public ChangeTitleBridgeApi(Activity activity, View actionView, String uri) {
        super(activity, actionView, uri);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public String action() {
        String result = "";
        // With no action view, nothing is done and an empty string comes back, so the caller sends
        // no reply.
        if (mActionView != null) {
            if (!TextUtils.isEmpty(mParams)) {
                try {
                    JSONObject jsonObject = new JSONObject(mParams);
                    // optString gives an empty string for a missing key, so a missing title takes
                    // the error branch below.
                    String title = jsonObject.optString("title");
                    if (!TextUtils.isEmpty(title)) {
                        // The title view is looked up from the window root, not from the action
                        // view.
                        TextView tvTitle = mRootView.findViewById(R.id.tv_title);
                        if (tvTitle != null) {
                            tvTitle.setText(title);
                        }
                        // Success is reported even when the layout has no tv_title view.
                        result = JsBridgeUtils.createCallbackData(mCallback, mFlag, JsBridgeUtils.getSuccessJson());
                    } else {
                        LogUtil.d("title is null");
                        result = JsBridgeUtils.createCallbackData(mCallback, mFlag, JsBridgeUtils.getErrorJson("title is null"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Params that are not valid JSON are echoed back in full inside the error
                    // message.
                    result = JsBridgeUtils.createCallbackData(mCallback, mFlag, JsBridgeUtils.getErrorJson("String cannot be converted to JSONObject,String : " + mParams));
                }
            } else {
                LogUtil.d("params is null");
                result = JsBridgeUtils.createCallbackData(mCallback, mFlag, JsBridgeUtils.getErrorJson("params is null"));
            }
        }
        return result;
    }
}
