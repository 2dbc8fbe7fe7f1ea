/*
 * Bridge action, for React root views only, that returns the stored configuration. It reads
 * key_config_json from the SDK app settings, decrypts it with CryptoJNI and replies with that
 * JSON's "result" object as success data. Other views, or an empty decrypted string, get an empty
 * reply, and a parse failure replies with the error message.
 */
package com.jalrario.trade.android.sdk.protocol;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.facebook.react.ReactRootView;
import com.jalrario.trade.android.sdk.JuTradeSDK;
import com.jalrario.trade.android.sdk.crypto.CryptoJNI;
import com.ixvirio.app.utils.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class GetConfigApi extends BaseBridgeApi {
    /**
     * Used as this action's key in JsBridgeApiCenter's lookup table.
     */
    public static String KEY = "jalrario://get_config";

    @Override
    public String action() {
        String result = "";
        if (mActionView instanceof ReactRootView) {
            String json = CryptoJNI.decryptFromJson(JuTradeSDK.getAppSettings().getString("key_config_json", ""));
            if (!TextUtils.isEmpty(json)) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // optJSONObject gives null when "result" is absent or is not an object.
                    // getSuccessJson then leaves out "data" entirely.
                    result = JsBridgeUtils.createCallbackData(mCallback, mFlag, JsBridgeUtils.getSuccessJson(jsonObject.optJSONObject("result")));
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtil.d(e.getMessage());
                    result = JsBridgeUtils.createCallbackData(mCallback, mFlag, JsBridgeUtils.getErrorJson(e.getMessage()));
                }
            }
        }
        return result;
    }

    protected GetConfigApi() {
        super(null, null, null);
    }

    public GetConfigApi(Activity activity, View view, String param) {
        super(activity, view, param);
    }
}
