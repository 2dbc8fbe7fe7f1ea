package com.ixvirio.app.common.application.proxy;

import android.app.Activity;

import com.ixvirio.app.common.application.proxy.listener.ApplicationActionProxyListener;
import com.ixvirio.app.domain.net.http.ErrorMsg;
import com.ixvirio.app.domain.net.http.HttpError;

import dagger.internal.Preconditions;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Forwards the app-wide events to the listener that the Application supplies.
 */
@Singleton
public class ApplicationActionProxy {
    private final ApplicationActionProxyListener mListener;

    @Inject
    public ApplicationActionProxy(ApplicationActionProxyListener listener) {
        this.mListener = Preconditions.checkNotNull(listener);
    }

    public void onAuthFail(ErrorMsg errorMsg) {
        mListener.onAuthFail(errorMsg);
    }

    public void onErrorResult(HttpError httpError) {
        mListener.onErrorResult(httpError);
    }

    public void onLoginIn() {
        mListener.onLoginIn();
    }

    public void onLoginOut() {
        mListener.onLoginOut();
    }

    public void onHomeShow(Activity activity) {
        mListener.onHomeShow(activity);
    }

    public void onSingleHomeResume(Activity activity) {
        mListener.onSingleHomeResume(activity);
    }
}
