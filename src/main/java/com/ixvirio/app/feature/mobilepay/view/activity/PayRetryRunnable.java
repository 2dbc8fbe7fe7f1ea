package com.ixvirio.app.feature.mobilepay.view.activity;

/**
 * Asks again for the charge of the order, the same way of paying.
 */
class PayRetryRunnable implements Runnable {

    private final RechargeOptionsActivity activity;
    private final int wechatPayChannel;

    PayRetryRunnable(RechargeOptionsActivity activity, int wechatPayChannel) {
        this.activity = activity;
        this.wechatPayChannel = wechatPayChannel;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.presenter.createPayOrder(wechatPayChannel);
        }
    }
}
