package com.ixvirio.app.pay;

import android.app.Activity;
import android.content.Intent;

/**
 * Pays a charge through the app's payment page ({@link PaymentHelper}) and tells the outcome to a
 * {@link PayCallback}; the screen hands its activity results on to {@link #onActivityResult}.
 */
public class PayHelper implements PayListener {

    private final PayCallback callback;
    private final PaymentHelper paymentHelper;

    public PayHelper(PayCallback callback) {
        this.callback = callback;
        this.paymentHelper = new PaymentHelper(this);
    }

    public void pay(Activity activity, String payInfo) {
        paymentHelper.pay(activity, payInfo);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        paymentHelper.parsePayResult(requestCode, resultCode, data);
    }

    @Override
    public void onPaySuccess(String channel) {
        callback.onPayStarted(channel);
    }

    @Override
    public void onPayFail(String channel) {
        callback.onPayFailed(channel);
    }

    @Override
    public void onPayCancel(String channel) {
        callback.onPayError(channel);
    }

    @Override
    public void onPayInvalid(String channel) {
        callback.onPayError(channel);
    }
}
