package com.ixvirio.app.common.application.proxy.listener;

import android.app.Activity;

import com.ixvirio.app.domain.net.http.ErrorMsg;
import com.ixvirio.app.domain.net.http.HttpError;

/**
 * What the app does on app-wide events: failed authentication and server errors, and the
 * login, logout and home-screen hooks, which a listener may leave as they are.
 */
public interface ApplicationActionProxyListener {

    void onAuthFail(ErrorMsg errorMsg);

    void onErrorResult(HttpError httpError);

    default void onLoginIn() {
    }

    default void onLoginOut() {
    }

    default void onHomeShow(Activity activity) {
    }

    default void onSingleHomeResume(Activity activity) {
    }
}
