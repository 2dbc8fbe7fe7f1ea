package com.dorrotro.common.executor.net.http;

import com.dorrotro.lib.log.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request and its response: the lines only at BASIC, the response text too at BODY.
 */
public class LoggingInterceptor implements Interceptor {

    public enum Level {
        NONE, BASIC, BODY
    }

    private static final long MAX_LOGGED_BODY = 64 * 1024;

    private volatile Level level = Level.NONE;

    public void setLevel(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        long start = System.currentTimeMillis();
        LogUtil.d("--> {} {}", request.method(), request.url());
        Response response = chain.proceed(request);
        LogUtil.d("<-- {} {} ({}ms)", response.code(), request.url(), System.currentTimeMillis() - start);
        if (level == Level.BODY && response.body() != null) {
            LogUtil.d("{}", response.peekBody(MAX_LOGGED_BODY).string());
        }
        return response;
    }
}
