/*
 * Sends the login request through the HttpHelper base class by posting the mobile number as
 * username, plus the password, to the v2/login2 path. It also overrides constructParams so that
 * the JSON the base class builds is serialized, encrypted by CryptoUtils and parsed back into a
 * JSONObject.
 */
package com.ixvirio.app.net;

import android.content.Context;

import com.ixvirio.app.utils.crypto.CryptoUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * LoginHttpHelper is an helper class for Login Module
 */
public class LoginHttpHelper extends HttpHelper {

    public LoginHttpHelper(Context context) {
        super(context);
    }

    public LoginHttpHelper(HttpResponse httpResp) {
        super(httpResp);
    }

    public void login(String mobile, String password) {
        try {
            JSONObject requestParams = new JSONObject();
            requestParams.put("username", mobile);
            requestParams.put("password", password);
            post("v2/login2", requestParams);
        } catch (Exception e) {
            e.printStackTrace();

            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    @Override
    public JSONObject constructParams(JSONObject params) throws JSONException {
        JSONObject jsonObject = super.constructParams(params);
        // The encrypted output must itself be valid JSON text, otherwise the JSONObject
        // constructor throws JSONException to the caller.
        return new JSONObject(CryptoUtils.encryptToServer(jsonObject.toString()));
    }
}
