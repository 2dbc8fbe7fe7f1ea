package com.dorrotro.common.entity.pay;

/**
 * A charge of an order: its ids, the module and amount paid for, the payment channel's charge data
 * and its status.
 */
public class PayChargeEntity {

    private String chargeId;
    private String orderId;
    private String module;
    private int amount;
    private String charge;
    private int status;

    public String getChargeId() {
        return chargeId;
    }

    public void setChargeId(String chargeId) {
        this.chargeId = chargeId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getModule() {
        return module;
    }

    public int getAmount() {
        return amount;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public int getStatus() {
        return status;
    }
}
