package com.ixvirio.app.feature.mobilepay.model;

import org.json.JSONObject;

/**
 * The payment of a top-up order: the order's id, its status (1 once the server gave the charge to
 * pay) and that charge.
 */
public class PayOrder {
    private final long orderId;
    private final int status;
    private final String payInfo;

    public PayOrder(JSONObject json) {
        orderId = json.optLong("order_id");
        status = json.optInt("status");
        payInfo = json.optString("pay_info");
    }

    public long getOrderId() {
        return orderId;
    }

    public int getStatus() {
        return status;
    }

    public String getPayInfo() {
        return payInfo;
    }
}
