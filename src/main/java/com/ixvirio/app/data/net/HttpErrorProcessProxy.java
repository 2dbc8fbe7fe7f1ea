package com.ixvirio.app.data.net;

import com.ixvirio.app.domain.net.http.ErrorMsg;
import com.ixvirio.app.domain.net.http.HttpError;
import com.ixvirio.app.domain.net.http.HttpErrorProcessProxyListener;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Hands the errors of the apis to the app's listener (set up by the Application).
 */
@Singleton
public class HttpErrorProcessProxy {

    private final HttpErrorProcessProxyListener mListener;

    @Inject
    public HttpErrorProcessProxy(HttpErrorProcessProxyListener listener) {
        mListener = listener;
    }

    public void onAuthFail(ErrorMsg errorMsg) {
        if (mListener != null) {
            mListener.onAuthFail(errorMsg);
        }
    }

    public void onError(HttpError httpError) {
        if (mListener != null) {
            mListener.onError(httpError);
        }
    }
}
