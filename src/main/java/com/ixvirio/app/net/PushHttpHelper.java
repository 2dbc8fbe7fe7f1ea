/*
 * Registers this device's push token with the push service. Requests are POSTed to paths under the
 * "pushURL" server address through the base helper's post. Both result hooks are empty, so replies
 * reach only the helper's httpResponse handling.
 */
package com.ixvirio.app.net;

import android.content.Context;

import com.dorrotro.common.tools.AppTools;
import com.ixvirio.app.net.lib.http.NewBaseHttpHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送相关的http接口
 */

public class PushHttpHelper extends NewBaseHttpHelper {


    public PushHttpHelper(HttpResponse httpResponse) {
        super(httpResponse);
    }

    public PushHttpHelper(Context context) {
        super(context);
    }

    @Override
    public void netExecuteInBackground(JSONObject data) throws JSONException {

    }

    @Override
    public void netFinishedInForeground(JSONObject data) throws JSONException {

    }

    @Override
    public String urlConstructor(String url) {
        // Relative push paths are resolved against the "pushURL" server address.
        return joinUrl(AppTools.getNetExecutors().getHttpExecutor().getServerAddress("pushURL"), url);
    }

    /**
     * 上传设备号和推送token
     */
    public void updatePushToken(String imei, String token, int phoneType) {
        // A JSONException from put, or any exception from post, is printed and swallowed, so the
        // caller gets no failure signal from this method.
        JSONObject params = new JSONObject();
        try {
            params.put("token", token);
            params.put("phone_type", phoneType);
            params.put("device_num", imei);
            this.post("push/v1/devicenum_token" , params);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 上传token (不使用设备号)
     */
    public void updatePushToken(String token, int phoneType) {
        JSONObject params = new JSONObject();
        try {
            params.put("token", token);
            params.put("phone_type", phoneType);
            this.post("push/v1/token" , params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds no behaviour of its own; the base implementation builds the parameters.
     */
    @Override
    public JSONObject constructParams(JSONObject params) throws JSONException {
        return super.constructParams(params);
    }
}
