package com.dorrotro.lib.pay;

/**
 * The outcome of a payment on a channel ("wx", "alipay"...).
 */
public interface PayListener {
    void onPaySuccess(String platform);

    void onPayFailure(String platform);

    void onPayCanceled(String platform);

    void onPayInvalid(String platform);
}
