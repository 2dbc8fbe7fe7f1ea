package com.ixvirio.app.common.presenter;

/**
 * A presenter of a {@link BaseView}, handed its view after it is built.
 */
public interface BasePresenter<V> {

    void setView(V view);
}
