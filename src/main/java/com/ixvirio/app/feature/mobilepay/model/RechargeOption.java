package com.ixvirio.app.feature.mobilepay.model;

import org.json.JSONObject;

/**
 * One top-up the server offers for a number: its id, its name (the amount of credit or data) and
 * its price in cents, -1 when it can't be bought.
 */
public class RechargeOption {
    private final int id;
    private final String name;
    private final int price;

    public RechargeOption(JSONObject json) {
        id = json.optInt("id");
        name = json.optString("name");
        price = json.optInt("price", -1);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }
}
