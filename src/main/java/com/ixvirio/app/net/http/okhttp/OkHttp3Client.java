package com.ixvirio.app.net.http.okhttp;

import com.ixvirio.app.net.http.okhttp.interceptor.DnsInterceptor;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.OkHttpClient;

/**
 * The OkHttp client of one request, set up from its BaseConfigure (see OkHttpUtils). Every
 * client shares the connection pool and dispatcher of one base client.
 */
public class OkHttp3Client {

    private static final OkHttpClient BASE_CLIENT = new OkHttpClient();

    private final OkHttpClient.Builder mBuilder = BASE_CLIENT.newBuilder();

    public void setConnectTimeout(long timeout, TimeUnit unit) {
        mBuilder.connectTimeout(timeout, unit);
    }

    public void setReadTimeout(long timeout, TimeUnit unit) {
        mBuilder.readTimeout(timeout, unit);
    }

    public void setWriteTimeout(long timeout, TimeUnit unit) {
        mBuilder.writeTimeout(timeout, unit);
    }

    /**
     * Retrying also lets the request go through the DNS fallback of {@link DnsInterceptor}.
     */
    public void setRetryOnConnectionFailure(boolean retry) {
        mBuilder.retryOnConnectionFailure(retry);
        if (retry) {
            mBuilder.addInterceptor(new DnsInterceptor());
        }
    }

    public void setHostnameVerifier() {
        mBuilder.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
    }

    public OkHttpClient build() {
        return mBuilder.build();
    }
}
