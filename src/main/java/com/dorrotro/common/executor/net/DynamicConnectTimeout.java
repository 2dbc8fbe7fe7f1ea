package com.dorrotro.common.executor.net;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Gives uploads (multipart bodies) longer read and write timeouts than the client's defaults.
 */
final class DynamicConnectTimeout implements Interceptor {

    private static final int UPLOAD_TIMEOUT_SECONDS = 60;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.body() instanceof MultipartBody) {
            return chain.withReadTimeout(UPLOAD_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .withWriteTimeout(UPLOAD_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .proceed(request);
        }
        return chain.proceed(request);
    }
}
