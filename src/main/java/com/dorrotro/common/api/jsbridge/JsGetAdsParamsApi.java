package com.dorrotro.common.api.jsbridge;

import android.content.Context;
import android.util.SparseArray;

import com.dorrotro.common.constant.JsBridgeConstant;
import com.dorrotro.common.tools.AppInfo;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.HttpTool;
import com.dorrotro.common.tools.NetworkTools;
import com.dorrotro.common.tools.PhoneTools;
import com.dorrotro.lib.jsbridge.JsBridgeCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device facts that the ad networks ask of a page's ad requests.
 */
public class JsGetAdsParamsApi extends BaseJsBridgeApi {

    @Override
    public String apiName() {
        return JsBridgeConstant.PATH_GETADSPARAMS;
    }

    @Override
    public boolean action(Context context, String uri, JsBridgeCallback callback, SparseArray<Object> extras) {
        super.action(context, uri, callback, extras);
        AppInfo info = AppTools.getAppInfo();
        JSONObject result = new JSONObject();
        try {
            result.put("os", info.getOS());
            result.put("os_version", info.getDeviceVersion());
            result.put("brand", info.getBrand());
            result.put("model", info.getDevice());
            result.put("android_id", info.getAndroidId());
            result.put("device_id", info.getUUID());
            result.put("app_version", info.getAppVersionName());
            result.put("channel", info.getChannel());
            result.put("net", NetworkTools.getNetworkType());
            result.put("operator", PhoneTools.getSimOperatorByMnc());
            result.put("user_agent", HttpTool.getUserAgent());
            result.put("dpi", info.getDensityDpi());
            callback.onResult(createCallbackData(createSuccessJson(result)));
        } catch (JSONException e) {
            callback.onResult(createCallbackData(createErrorJson(e.getMessage())));
        }
        return true;
    }
}
