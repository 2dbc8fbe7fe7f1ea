/*
 * Answers typed parameter lookups from a JSONObject, so a station can read its parameters from
 * JSON the same way it reads URI parameters. Each lookup maps onto the matching org.json opt
 * method with the caller's default; floats go through Utils.toFloat.
 */
package com.ixvirio.router.uriparam;

import android.net.Uri;

import com.ixvirio.router.Utils;

import org.json.JSONObject;

public class UriJsonParamParser implements UriParamsParser {

    private final JSONObject params;

    public UriJsonParamParser(Uri uri, JSONObject jsonObject) {
        params = jsonObject;
    }

    @Override
    public int optInt(String key, int defaultVal) {
        // JSONObject coerces numeric strings and doubles, so "12" gives 12; a missing key or a
        // non-numeric value gives defaultVal.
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
        // The value is read as a string, with null when the key is missing, and Utils.toFloat
        // turns it into a float, falling back to defaultVal.
        return Utils.toFloat(params.optString(key, null), defaultVal);
    }

    @Override
    public boolean optBoolean(String key, boolean defaultVal) {
        return params.optBoolean(key, defaultVal);
    }

    @Override
    public boolean hasParam(String key) {
        // True whenever the key exists, even if its value is JSON null.
        return params.has(key);
    }
}
