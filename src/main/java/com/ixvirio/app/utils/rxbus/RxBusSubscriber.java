/*
 * Wraps an rx Subscriber so subclasses implement only onEvent. An exception thrown while handling
 * an event is logged instead of leaving onNext, and completion does nothing.
 */
package com.ixvirio.app.utils.rxbus;

import com.dorrotro.lib.log.LogUtil;

import rx.Subscriber;

public abstract class RxBusSubscriber<T> extends Subscriber<T> {

    @Override
    public void onError(Throwable e) {
        // Logs under this class's tag and also prints the stack trace; nothing is rethrown.
        LogUtil.e(true, e, "RxBusSubscriber");
        e.printStackTrace();
    }

    @Override
    public void onNext(T event) {
        // Exceptions from onEvent are caught here and handed to onError.
        try {
            onEvent(event);
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public void onCompleted() {
    }

    protected abstract void onEvent(T event);
}
