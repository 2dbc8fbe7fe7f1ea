package com.ixvirio.app.net;

import com.dorrotro.common.tools.AppTools;
import com.ixvirio.app.net.lib.http.NewBaseHttpHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the app's server to send a verification code by SMS to a phone number, for a purpose (type).
 * The response gets the server's whole answer, whose "success" tells whether it was sent.
 */
public class VerifyHttpHelper extends NewBaseHttpHelper {

    public VerifyHttpHelper(HttpResponse httpResponse) {
        super(httpResponse);
    }

    @Override
    public String urlConstructor(String path) {
        return joinUrl(AppTools.getNetExecutors().getHttpExecutor().getServerAddress(), path);
    }

    @Override
    public void netExecuteInBackground(JSONObject data) throws JSONException {
    }

    @Override
    public void netFinishedInForeground(JSONObject data) throws JSONException {
    }

    public void getVerifyCode(String phone, int type) {
        try {
            JSONObject params = new JSONObject();
            params.put("phone", phone);
            params.put("type", type);
            customCallback(true);
            post("userng/v4/sms/get_verify_code", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }
}
