package com.ixvirio.app.net.http.base;

import java.util.Map;

/**
 * Adds the app's common parameters (device, version, account token...) to a request's
 * parameters just before it is sent.
 */
public interface ConstructParamsProcessor {

    /**
     * @param url    the request's url
     * @param method "GET" or "POST"
     * @param params the request's parameters, to add to
     * @param body   the raw body of the request, or null
     */
    void constructParams(String url, String method, Map<String, String> params, String body);
}
