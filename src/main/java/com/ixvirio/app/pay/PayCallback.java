package com.ixvirio.app.pay;

/**
 * Hears a payment of {@link PayHelper}: paid (the order is then to be checked), failed, still
 * pending, or stopped by an error (cancelled or an invalid charge). Each gets the payment's
 * channel.
 */
public interface PayCallback {
    void onPayStarted(String orderDetailURL);

    void onPayFailed(String errorMsg);

    void onPayPending(String orderDetailURL);

    void onPayError(String errorMsg);
}
