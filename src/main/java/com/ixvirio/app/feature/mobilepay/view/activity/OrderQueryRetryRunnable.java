package com.ixvirio.app.feature.mobilepay.view.activity;

/**
 * Asks again whether the order is ready to be paid.
 */
class OrderQueryRetryRunnable implements Runnable {

    private final RechargeOptionsActivity activity;
    private final long orderId;

    OrderQueryRetryRunnable(RechargeOptionsActivity activity, long orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.presenter.queryOrder(orderId);
        }
    }
}
