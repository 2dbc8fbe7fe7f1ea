package com.dorrotro.common.framwork;

/**
 * A view that shows a loading state while a request runs.
 */
public interface ILoadingView extends IView {

    void showLoading();

    void hideLoading();
}
