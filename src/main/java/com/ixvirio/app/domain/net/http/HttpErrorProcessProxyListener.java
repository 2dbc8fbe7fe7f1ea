package com.ixvirio.app.domain.net.http;

/**
 * Receives the server errors that the app handles as a whole: failed authentication, and any
 * other error to show.
 */
public interface HttpErrorProcessProxyListener {

    void onAuthFail(ErrorMsg errorMsg);

    void onError(HttpError httpError);
}
