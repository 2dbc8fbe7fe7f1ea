package com.ixvirio.app.feature.mobilepay.presenter;

import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.feature.mobilepay.view.RechargeStatusView;

/**
 * The top-up result screen's presenter.
 */
public interface RechargeStatusPresenter extends Presenter {
    void setView(RechargeStatusView view);
}
