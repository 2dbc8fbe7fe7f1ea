package com.jalrario.trade.android.sdk.http.connection;

import java.io.IOException;

/** Told how an asynchronous HttpMethod ended. */
public interface HttpCallback {
    void onFailure(HttpMethod call, IOException e);

    void onResponse(HttpMethod call, HttpResponse response) throws IOException;
}
