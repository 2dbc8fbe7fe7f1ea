package com.ixvirio.app.utils;

import android.net.Uri;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The query parameters of urls (the app's links and web bridge calls).
 */
public final class UrlUtil {

    private UrlUtil() {
    }

    /**
     * The url's query parameters, decoded; an empty bundle for a url without them.
     */
    public static Bundle decodeUri(String url) {
        Bundle bundle = new Bundle();
        if (url == null) {
            return bundle;
        }
        Uri uri = Uri.parse(url);
        if (uri.isOpaque()) {
            return bundle;
        }
        for (String name : uri.getQueryParameterNames()) {
            bundle.putString(name, uri.getQueryParameter(name));
        }
        return bundle;
    }

    public static JSONObject decodeUriToJsonObject(String url) {
        JSONObject json = new JSONObject();
        Bundle bundle = decodeUri(url);
        for (String key : bundle.keySet()) {
            try {
                json.put(key, bundle.getString(key));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return json;
    }
}
