/*
 * Answers the api/v1/location bridge call by reading the device location and returning its
 * coordinates, city, city code and ad code as a JSON result. It proceeds only when the context is
 * a BaseCompatActivity that is not finishing. Without location permission, it asks for the
 * permission and replies with an error at once rather than waiting for the grant.
 */
package com.dorrotro.common.api.jsbridge;

import android.content.Context;
import android.util.SparseArray;

import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.lib.jsbridge.JsBridgeCallback;
import com.dorrotro.lib.location.LocationRequest;
import com.dorrotro.lib.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取定位信息
 */
public class JsLocationApi extends BaseJsBridgeApi {

    @Override
    public String apiName() {
        return "api/v1/location";
    }

    /**
     * Holds the most recently started location request; each call replaces it with a new one.
     */
    private LocationRequest request;

    @Override
    public boolean action(Context context, String uri, JsBridgeCallback callback, SparseArray<Object> extras) {
        super.action(context, uri, callback, extras);
        // The return value is true whenever an activity context that is not finishing was given,
        // even when the reply is an error, and false otherwise.
        if (context instanceof BaseCompatActivity) {
            BaseCompatActivity baseCompatActivity = (BaseCompatActivity) context;
            if (baseCompatActivity.isFinishing()) {
                return false;
            }
            if (baseCompatActivity.checkPermissionLocation()) {
                request = new LocationRequest(locationInfo -> {
                    // An error code of 0 is treated as a successful fix; any other code forwards
                    // the location's own error text.
                    if (locationInfo.getErrorCode() == 0) {
                        JSONObject result = new JSONObject();
                        try {
                            result.put("longitude", locationInfo.getLongitude());
                            result.put("latitude", locationInfo.getLatitude());
                            result.put("city", locationInfo.getCity());
                            result.put("city_code", locationInfo.getCityCode());
                            result.put("ad_code", locationInfo.getAdCode());
                            callback.onResult(createCallbackData(createSuccessJson(result)));
                        } catch (JSONException e) {
                            LogUtil.e(e.getMessage());
                            callback.onResult(createCallbackData(createErrorJson(e.getMessage())));
                        }
                    } else {
                        callback.onResult(createCallbackData(createErrorJson(locationInfo.getErrorInfo())));
                    }
                });
                request.start();
            } else {
                baseCompatActivity.requestPermissionLocation(); // 申请Location权限
                callback.onResult(createCallbackData(createErrorJson("no permission")));
            }
            return true;
        }
        return false;
    }
}
