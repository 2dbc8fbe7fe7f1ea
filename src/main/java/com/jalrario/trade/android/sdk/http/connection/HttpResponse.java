/*
 * Holds the status line of a finished request and exposes its body, reading header fields from the
 * still-open connection.
 */
package com.jalrario.trade.android.sdk.http.connection;

import java.io.IOException;
import java.net.HttpURLConnection;

public class HttpResponse {

    private HttpMethod httpMethod;
    private int code;
    private String message;
    private final HttpURLConnection connection;
    private ResponseBody responseBody;

    public HttpResponse(HttpMethod httpMethod, int code, String message, final HttpURLConnection connection) throws IOException {
        this.httpMethod = httpMethod;
        this.code = code;
        this.message = message;
        this.connection = connection;
        // The body stream is opened eagerly, and HttpURLConnection.getInputStream throws for error
        // status codes, so those responses surface as an IOException from executeSync instead of
        // as an HttpResponse.
        this.responseBody = new ResponseBody(connection.getInputStream(), connection.getContentType(), connection.getContentLength());
    }

    public HttpMethod getHttpMethod() {
        return httpMethod;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResponseBody getResponseBody() {
        return responseBody;
    }

    /**
     * True only for 2xx codes: 204 passes, 304 does not.
     */
    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public String getHeaderField(String key){
        return connection.getHeaderField(key);
    }
}
