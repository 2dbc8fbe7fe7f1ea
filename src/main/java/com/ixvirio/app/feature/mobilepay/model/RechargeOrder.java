package com.ixvirio.app.feature.mobilepay.model;

import org.json.JSONObject;

/**
 * A top-up order as the server keeps it: its id, its price in cents and its status (1 once it is
 * ready to be paid).
 */
public class RechargeOrder {
    private final long orderId;
    private final int price;
    private final int status;

    public RechargeOrder(JSONObject json) {
        orderId = json.optLong("order_id");
        price = json.optInt("price");
        status = json.optInt("status");
    }

    public long getOrderId() {
        return orderId;
    }

    public int getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }
}
