package com.dorrotro.lib.http;

import com.dorrotro.lib.http.tpmcro.RequestParams;

/**
 * Adds the app's own parameters (device, version, token, signature...) to each request. The added
 * parameters go in the query; rawBody is the JSON body of a POST ("" for a GET).
 */
public interface ParamsProcessor {

    void processParams(String url, String method, RequestParams paramsResult, String rawBody);
}
