package com.ixvirio.app.net.http.base;

/**
 * What went wrong with one request: the HTTP status, the server's error fields (code, type,
 * title, message, params), the raw body and the exception that ended the call, if any.
 */
public class HttpErrorInfo {

    private final String url;
    private final int statusCode;
    private final int code;
    private final int type;
    private final String title;
    private final String msg;
    private final String params;
    private final String body;
    private final Exception exception;

    private HttpErrorInfo(Builder builder) {
        url = builder.url;
        statusCode = builder.statusCode;
        code = builder.code;
        type = builder.type;
        title = builder.title;
        msg = builder.msg;
        params = builder.params;
        body = builder.body;
        exception = builder.exception;
    }

    public String getUrl() {
        return url;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getCode() {
        return code;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public String getParams() {
        return params;
    }

    public String getBody() {
        return body;
    }

    public Exception getException() {
        return exception;
    }

    @Override
    public String toString() {
        return "HttpErrorInfo{url=" + url + ", statusCode=" + statusCode + ", code=" + code
                + ", type=" + type + ", msg=" + msg + "}";
    }

    public static class Builder {
        private String url;
        private int statusCode;
        private int code;
        private int type;
        private String title;
        private String msg;
        private String params;
        private String body;
        private Exception exception;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder statusCode(int statusCode) {
            this.statusCode = statusCode;
            return this;
        }

        public Builder code(int code) {
            this.code = code;
            return this;
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder params(String params) {
            this.params = params;
            return this;
        }

        public Builder body(String body) {
            this.body = body;
            return this;
        }

        public Builder exception(Exception exception) {
            this.exception = exception;
            return this;
        }

        public HttpErrorInfo build() {
            return new HttpErrorInfo(this);
        }
    }
}
