package com.ixvirio.app.common.presenter;

/**
 * Interface representing a View in a model-view-presenter system.
 */
public interface BaseView<T extends BasePresenter> {
    /**
     * Takes no argument, so the presenter of type T is not passed in through this method.
     */
    void setPresenter();
}
