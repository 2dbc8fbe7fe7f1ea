package com.ixvirio.app.net.lib;

import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.impl.client.HttpClientBuilder;

/**
 * The one HTTP client that {@link NetRequest} sends through: pooled and shared by every request,
 * with the connect and read time-outs of the app's requests.
 */
public class CustomerHttpClient {

    private static final int TIMEOUT_MILLIS = 20 * 1000;

    private static HttpClient sHttpClient;

    private CustomerHttpClient() {
    }

    public static synchronized HttpClient getHttpClient() {
        if (sHttpClient == null) {
            RequestConfig config = RequestConfig.custom()
                    .setConnectTimeout(TIMEOUT_MILLIS)
                    .setSocketTimeout(TIMEOUT_MILLIS)
                    .build();
            sHttpClient = HttpClientBuilder.create()
                    .setDefaultRequestConfig(config)
                    .setMaxConnTotal(10)
                    .setMaxConnPerRoute(10)
                    .build();
        }
        return sHttpClient;
    }
}
