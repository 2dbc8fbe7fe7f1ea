/*
 * Callbacks for each pay_result outcome, each given the charge's channel string.
 */
package com.ixvirio.app.pay;

/**
 * pay listener
 */
public interface PayListener {
    void onPaySuccess(String channel);

    void onPayFail(String channel);

    void onPayCancel(String channel);

    void onPayInvalid(String channel);
}
