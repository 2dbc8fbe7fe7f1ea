/*
 * Sends login data from an external SDK to the open-platform service. The request is POSTed under
 * the "openURL" server address, and the reply goes to the caller's httpResponse through the base
 * helper.
 */
package com.ixvirio.app.net;

import com.dorrotro.common.tools.AppTools;
import com.ixvirio.app.net.lib.http.NewBaseHttpHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class WebAuthHttpHelper extends NewBaseHttpHelper {

    public WebAuthHttpHelper(HttpResponse httpResponse) {
        super(httpResponse);
    }

    @Override
    public void netExecuteInBackground(JSONObject data) throws JSONException {

    }

    @Override
    public void netFinishedInForeground(JSONObject data) throws JSONException {

    }

    @Override
    public String urlConstructor(String url) {
        return joinUrl(AppTools.getNetExecutors().getHttpExecutor().getServerAddress("openURL"), url);
    }

    /**
     * openInfo is passed as the single sdk_login_data field. Exceptions are printed and swallowed,
     * so no request means no callback from here.
     */
    public void login(String openInfo) {
        JSONObject params = new JSONObject();
        try {
            params.put("sdk_login_data" , openInfo);
            this.post("opensdk/v1/sdk/login_async" , params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
