package com.dorrotro.lib.http;

import okhttp3.Response;

/**
 * A reply whose HTTP status is not a success.
 */
public class HttpException extends RuntimeException {

    private final transient Response response;

    public HttpException(Response response) {
        super("HTTP " + response.code() + " " + response.message());
        this.response = response;
    }

    public int code() {
        return response.code();
    }

    public Response getResponse() {
        return response;
    }
}
