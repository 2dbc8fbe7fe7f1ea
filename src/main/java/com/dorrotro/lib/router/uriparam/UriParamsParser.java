package com.dorrotro.lib.router.uriparam;

/**
 * The typed parameters of a route; each opt method takes the value to use when the key is absent.
 */
public interface UriParamsParser {
    int optInt(String key, int defaultVal);

    String optString(String key, String defaultVal);

    long optLong(String key, long defaultVal);

    float optFloat(String key, float defaultVal);

    boolean optBoolean(String key, boolean defaultVal);

    boolean hasParam(String key);
}
