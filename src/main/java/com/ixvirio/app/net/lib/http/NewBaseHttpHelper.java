package com.ixvirio.app.net.lib.http;

import android.content.Context;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.TimeTools;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.data.net.UrlCreatorImpl;
import com.ixvirio.app.net.HttpErrMsg;
import com.ixvirio.app.net.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the older http helpers. A request runs on a background thread; the server answers
 * {"success": true, "data": {...}} or {"success": false, "error": {"code", "message"}}. The data
 * goes to {@link #netExecuteInBackground} on that thread, then to the response's onSuccess and
 * {@link #netFinishedInForeground} on the main thread; a server error goes to the response's
 * onError(HttpErrMsg), any other failure to onError(status code, 0 when there was no answer).
 */
public abstract class NewBaseHttpHelper {

    protected Context context;
    protected HttpResponse httpResponse;
    private boolean customCallback;

    public NewBaseHttpHelper(Context context) {
        this.context = context;
    }

    public NewBaseHttpHelper(HttpResponse httpResponse) {
        this.httpResponse = httpResponse;
        this.context = httpResponse != null ? httpResponse.getContext() : Ixvirio.getInstance();
    }

    public abstract String urlConstructor(String path);

    /**
     * The server's address and the path joined by one "/" (the addresses carry none at their end,
     * the older paths none at their start).
     */
    protected static String joinUrl(String address, String path) {
        return UrlCreatorImpl.join(address, path);
    }

    public abstract void netExecuteInBackground(JSONObject data) throws JSONException;

    public abstract void netFinishedInForeground(JSONObject data) throws JSONException;

    /**
     * The request's params with the common ones: app version, channel, time and, once logged in,
     * the access token.
     */
    public JSONObject constructParams(JSONObject params) throws JSONException {
        return constructParamsJson(params);
    }

    /**
     * The params with the common ones, for requests that other code sends.
     */
    public static JSONObject constructParamsJson(JSONObject params) throws JSONException {
        JSONObject result = params == null ? new JSONObject() : params;
        result.put("app_ver_", AppTools.getAppInfo().getAppVersionName());
        result.put("channel", AppTools.getAppInfo().getChannel());
        result.put("ts_", TimeTools.getAdjustCurrentSeconds());
        if (AccountManager.isLogin()) {
            result.put("access_token_", AccountManager.getAccount().getAccessToken());
        }
        return result;
    }

    /**
     * With true, every answer of the server (success or not) goes whole to onSuccess, for callers
     * that read its "success", "data" and "error" themselves.
     */
    public void customCallback(boolean customCallback) {
        this.customCallback = customCallback;
    }

    protected void get(String path, JSONObject params) throws Exception {
        HttpRequest request = new HttpRequest(context);
        request.get(urlConstructor(path), constructParams(params));
        send(request);
    }

    protected void post(String path, JSONObject params) throws Exception {
        HttpRequest request = new HttpRequest(context);
        request.post(urlConstructor(path), constructParams(params));
        send(request);
    }

    /**
     * Sends a request of key and value pairs; one that cannot be built reports error 0.
     */
    public void request(boolean post, String path, Object... keysAndValues) {
        try {
            JSONObject params = new JSONObject();
            for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
                params.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
            if (post) {
                post(path, params);
            } else {
                get(path, params);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (httpResponse != null) {
                httpResponse.onError(0);
            }
        }
    }

    private void send(final HttpRequest request) {
        if (httpResponse != null) {
            Ixvirio.getInstance().postMainHandler(httpResponse::onStart);
        }
        new Thread(() -> {
            try {
                JSONObject result = request.start();
                JSONObject body = result.optJSONObject("httpRetJson");
                if (result.optInt("httpStatusCode") == 200 && body != null && (customCallback || body.optBoolean("success"))) {
                    JSONObject data = customCallback ? body
                            : body.optJSONObject("data") != null ? body.optJSONObject("data") : body;
                    netExecuteInBackground(data);
                    Ixvirio.getInstance().postMainHandler(() -> {
                        try {
                            if (httpResponse != null) {
                                httpResponse.onSuccess(data);
                            }
                            netFinishedInForeground(data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    });
                } else if (body != null && body.optJSONObject("error") != null) {
                    handleServerError(body);
                } else {
                    int status = result.optInt("httpStatusCode");
                    Ixvirio.getInstance().postMainHandler(() -> {
                        if (httpResponse != null) {
                            httpResponse.onError(status);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Ixvirio.getInstance().postMainHandler(() -> {
                    if (httpResponse != null) {
                        httpResponse.onError(0);
                    }
                });
            }
        }).start();
    }

    /**
     * Hands the server's error of an answer to the response, on the main thread.
     */
    protected void handleServerError(JSONObject body) {
        JSONObject error = body.optJSONObject("error");
        final HttpErrMsg errMsg = new HttpErrMsg(error != null ? error.optInt("code") : 0,
                error != null ? error.optString("message") : null);
        Ixvirio.getInstance().postMainHandler(() -> {
            if (httpResponse != null) {
                httpResponse.onError(errMsg);
            }
        });
    }
}
