/*
 * Presenter that holds no state and whose initialize hook does nothing.
 */
package com.ixvirio.app.classes.pay.pingxx;

import com.ixvirio.app.classes.framework.mvp.Presenter;

public class StreetPaymentPresenter implements Presenter {

    public StreetPaymentPresenter() {
    }

    @Override
    public void initialize() {

    }
}
