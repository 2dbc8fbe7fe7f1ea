package com.ixvirio.app.data.exception;

import com.ixvirio.app.domain.net.http.HttpError;

/**
 * A failed server call: carries the {@link HttpError} that the api made of the failure, or the
 * exception that ended it.
 */
public class BaseApiException extends Exception {

    private HttpError mHttpError;

    public BaseApiException() {
    }

    public BaseApiException(HttpError httpError) {
        super(httpError != null ? httpError.getMessage() : null);
        mHttpError = httpError;
    }

    public BaseApiException(Throwable cause) {
        super(cause);
    }

    public BaseApiException(String message) {
        super(message);
    }

    public HttpError getHttpError() {
        return mHttpError;
    }
}
