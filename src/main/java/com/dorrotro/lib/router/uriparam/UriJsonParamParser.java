package com.dorrotro.lib.router.uriparam;

import android.net.Uri;

import com.dorrotro.lib.router.Utils;

import org.json.JSONObject;

/**
 * A route's parameters read from a JSON object.
 */
public class UriJsonParamParser implements UriParamsParser {

    private final JSONObject params;

    public UriJsonParamParser(Uri uri, JSONObject jsonObject) {
        params = jsonObject == null ? new JSONObject() : jsonObject;
    }

    @Override
    public int optInt(String key, int defaultVal) {
        return params.optInt(key, defaultVal);
    }

    @Override
    public String optString(String key, String defaultVal) {
        return params.optString(key, defaultVal);
    }

    @Override
    public long optLong(String key, long defaultVal) {
        return params.optLong(key, defaultVal);
    }

    @Override
    public float optFloat(String key, float defaultVal) {
        return Utils.toFloat(params.optString(key, null), defaultVal);
    }

    @Override
    public boolean optBoolean(String key, boolean defaultVal) {
        return params.optBoolean(key, defaultVal);
    }

    @Override
    public boolean hasParam(String key) {
        return params.has(key);
    }
}
