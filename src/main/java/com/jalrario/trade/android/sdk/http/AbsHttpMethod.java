package com.jalrario.trade.android.sdk.http;

import com.jalrario.trade.android.sdk.http.connection.Interceptor;

import java.util.HashMap;
import java.util.Map;

/** What one request is made of: its URL, params, headers, timeouts, and the hooks that adjust it. */
public abstract class AbsHttpMethod<T extends AbsHttpMethod, C> {

    private String url;
    private final Map<String, Object> params = new HashMap<>();
    private final Map<String, String> headers = new HashMap<>();
    private Interceptor interceptor;
    private ParamsHandler paramsHandler;
    private int connectTimeout = 15_000;
    private int readTimeout = 15_000;

    public AbsHttpMethod(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, ?> getParams() {
        return params;
    }

    public T addParam(String key, Object value) {
        params.put(key, value);
        return (T) this;
    }

    public T addParams(Map<String, ?> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return (T) this;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public T addHeader(String key, String value) {
        headers.put(key, value);
        return (T) this;
    }

    public T addHeaders(Map<String, String> headers) {
        if (headers != null) {
            this.headers.putAll(headers);
        }
        return (T) this;
    }

    public Interceptor getInterceptor() {
        return interceptor;
    }

    public void setInterceptor(Interceptor interceptor) {
        this.interceptor = interceptor;
    }

    public ParamsHandler getParamsHandler() {
        return paramsHandler;
    }

    public void setParamsHandler(ParamsHandler paramsHandler) {
        this.paramsHandler = paramsHandler;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }
}
