package com.ixvirio.app.common.assist;

import com.ixvirio.app.utils.log.LogUtil;

import rx.Subscriber;

/**
 * A subscriber that only logs the errors it gets: the server's errors have already gone to the
 * app's error handling (dialogs, login) on their way here. Subclasses take the results they need.
 */
public class DefaultErrorHandleSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.e(e, "onError {}", getClass().getName());
    }

    @Override
    public void onNext(T t) {
    }
}
