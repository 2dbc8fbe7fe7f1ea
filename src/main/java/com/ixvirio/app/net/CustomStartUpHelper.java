/*
 * Requests the custom launch-screen data. getStartUpCustom issues a GET on a fixed relative path
 * with an empty JSON body. urlConstructor turns that path into a full URL by prefixing the server
 * address registered under "launchCustomURL".
 */
package com.ixvirio.app.net;

import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.net.lib.http.NewBaseHttpHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomStartUpHelper extends NewBaseHttpHelper {

    public CustomStartUpHelper(HttpResponse httpResponse) {
        super(httpResponse);
    }

    @Override
    public String urlConstructor(String url) {
        // A null path is returned unchanged; otherwise the prefix and path are joined by plain
        // string concatenation, with no separator added.
        if (url != null) {
            url = AppTools.getNetExecutors().getHttpExecutor().getServerAddress("launchCustomURL") + url;
            LogUtil.d(url);
        }
        return url;
    }

    public void getStartUpCustom() {
        final JSONObject data = new JSONObject();
        // Failures while starting the request are only printed, so callers never see an exception.
        try {
            get("swordfish/v1/screen_index", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void netExecuteInBackground(JSONObject dataObject) throws JSONException {

    }

    @Override
    public void netFinishedInForeground(final JSONObject dataObject) throws JSONException {
    }
}
