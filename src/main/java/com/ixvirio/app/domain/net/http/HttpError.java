package com.ixvirio.app.domain.net.http;

import java.lang.ref.WeakReference;

import rx.Subscriber;

/**
 * A server error as the presentation layer sees it: the url, the HTTP status, the server's code,
 * type (1 error, 2 ok, 3 confirm), title, message and params, and the subscriber of the request.
 */
public class HttpError {

    private final String url;
    private int statusCode;
    private int code;
    private int type;
    private String title;
    private String message;
    private String params;
    private WeakReference<Subscriber> subscriber;

    public HttpError(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    /**
     * The subscriber of the failed request, or null when it is gone or was never given.
     */
    public Subscriber getSubscriber() {
        return subscriber != null ? subscriber.get() : null;
    }

    public void setSubscriber(WeakReference<Subscriber> subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public String toString() {
        return "HttpError{url=" + url + ", statusCode=" + statusCode + ", code=" + code
                + ", message=" + message + "}";
    }
}
