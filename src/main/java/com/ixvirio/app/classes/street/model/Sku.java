package com.ixvirio.app.classes.street.model;

import org.json.JSONObject;

/**
 * One variant of a product: its id and key (the chosen properties), the product it belongs to,
 * its price and rush price in cents, the rush it is sold in (0 for none) and the stock left.
 */
public class Sku {

    private final int id;
    private final String key;
    private final int productId;
    private final int price;
    private final int rushPrice;
    private final int rushId;
    private final int quantity;

    /** Reads a variant of the server's answer; missing fields read as empty or 0. */
    public Sku(JSONObject json) {
        id = json.optInt("id");
        key = json.optString("key");
        productId = json.optInt("product_id");
        price = json.optInt("price");
        rushPrice = json.optInt("rush_price");
        rushId = json.optInt("rush_id");
        quantity = json.optInt("quantity");
    }

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public int getProductId() {
        return productId;
    }

    public int getPrice() {
        return price;
    }

    public int getRushPrice() {
        return rushPrice;
    }

    public int getRushId() {
        return rushId;
    }

    public int getQuantity() {
        return quantity;
    }
}
