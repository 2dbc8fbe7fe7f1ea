package com.ixvirio.app.feature.mobilepay.presenter.impl;

import com.ixvirio.app.feature.mobilepay.presenter.RechargeStatusPresenter;
import com.ixvirio.app.feature.mobilepay.view.RechargeStatusView;

import javax.inject.Inject;

/**
 * The result screen shows what its intent tells, so its presenter only keeps the view.
 */
public class RechargeStatusPresenterImpl implements RechargeStatusPresenter {

    private RechargeStatusView view;

    @Inject
    public RechargeStatusPresenterImpl() {
    }

    @Override
    public void setView(RechargeStatusView view) {
        this.view = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void destroy() {
        view = null;
    }
}
