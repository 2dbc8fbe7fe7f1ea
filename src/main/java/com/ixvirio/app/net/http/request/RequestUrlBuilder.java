package com.ixvirio.app.net.http.request;

import android.net.Uri;

import com.ixvirio.app.net.lib.http.NewBaseHttpHelper;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * The address of a page that the app opens signed in: the URL with the data and the common
 * parameters of every request (version, channel, time, access token) in its query.
 */
public class RequestUrlBuilder {

    public static String build(String url, JSONObject data) throws Exception {
        JSONObject params = NewBaseHttpHelper.constructParamsJson(data);
        Uri.Builder builder = Uri.parse(url).buildUpon();
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            builder.appendQueryParameter(key, String.valueOf(params.get(key)));
        }
        return builder.build().toString();
    }
}
