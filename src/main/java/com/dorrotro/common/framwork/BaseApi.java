package com.dorrotro.common.framwork;

import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.http.HttpExecutor;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the app's HTTP APIs: each one reaches the server through the shared HttpExecutor and
 * builds its URLs with createUrl. An entity becomes request parameters through
 * fromJson(gson.toJson(entity)).
 */
public abstract class BaseApi {

    protected HttpExecutor httpExecutor = AppTools.getNetExecutors().getHttpExecutor();
    protected final Gson gson = AppTools.getGson();

    protected abstract String createUrl(String api);

    /**
     * The fields of a JSON object as request parameters; an empty map for null or empty JSON.
     */
    protected Map<String, Object> fromJson(String json) {
        Map<String, Object> map = json == null ? null : gson.fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
        return map == null ? new HashMap<>() : map;
    }
}
