package com.jalrario.trade.android.sdk.model.exception;

import com.jalrario.trade.android.sdk.http.connection.HttpResponse;

/** A response whose HTTP status is not a success; the message is the status message. */
public class NetworkException extends Exception {

    private final int httpCode;

    public NetworkException(HttpResponse response) {
        super(response.getMessage());
        this.httpCode = response.getCode();
    }

    public int getHttpCode() {
        return httpCode;
    }
}
