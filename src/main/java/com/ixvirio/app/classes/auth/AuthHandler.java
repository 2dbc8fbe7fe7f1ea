package com.ixvirio.app.classes.auth;

import android.net.Uri;

import com.ixvirio.app.net.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the result of a partner's authorization page from the address it ends on, such as
 * "xiaoenaiapi://authorizesuccess?uid=7&code=abc": the query becomes a JSON object (with the app
 * key and whether it succeeded), told to the listener with the user id.
 */
class AuthHandler {

    private static final String SUCCESS = "xiaoenaiapi://authorizesuccess";

    /** A success or failure address; a success is also handed to the response. */
    void handleRedirectUrl(String url, String appkey, HttpResponse response, OnAuthListener listener) {
        JSONObject json = parseQuery(url);
        boolean success = url.startsWith(SUCCESS);
        try {
            json.put("appkey", appkey);
            json.put("success", success);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (listener != null) {
            listener.onHandleRedirectUrl(json.optInt("uid"), json);
        }
        if (success && response != null) {
            try {
                response.onSuccess(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    void handleCancel(String url, OnAuthListener listener) {
        JSONObject json = parseQuery(url);
        if (listener != null) {
            listener.onHandleCancel(json.optInt("uid"), json);
        }
    }

    private static JSONObject parseQuery(String url) {
        JSONObject json = new JSONObject();
        Uri uri = Uri.parse(url);
        for (String name : uri.getQueryParameterNames()) {
            try {
                json.put(name, uri.getQueryParameter(name));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }
}
