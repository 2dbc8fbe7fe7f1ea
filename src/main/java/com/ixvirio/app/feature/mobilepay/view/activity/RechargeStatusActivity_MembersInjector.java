package com.ixvirio.app.feature.mobilepay.view.activity;

import com.ixvirio.app.feature.mobilepay.presenter.RechargeStatusPresenter;

/**
 * Fills the result screen's presenter.
 */
public final class RechargeStatusActivity_MembersInjector {
    private RechargeStatusActivity_MembersInjector() {
    }

    public static void injectPresenter(RechargeStatusActivity instance, RechargeStatusPresenter presenter) {
        instance.presenter = presenter;
    }
}
