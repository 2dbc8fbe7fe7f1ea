package com.ixvirio.app.classes.street.model;

import com.ixvirio.app.annotation.json.JsonBean;
import com.ixvirio.app.annotation.json.JsonElement;
import com.ixvirio.app.annotation.json.JsonParser;

import org.json.JSONObject;

/**
 * One variant of a product: its id and key (the chosen properties), the product it belongs to,
 * its price and rush price in cents, the rush it is sold in (0 for none) and the stock left.
 */
@JsonParser({
        @JsonElement(field = "id", key = "id"),
        @JsonElement(field = "key", key = "key"),
        @JsonElement(field = "productId", key = "product_id"),
        @JsonElement(field = "price", key = "price"),
        @JsonElement(field = "rushPrice", key = "rush_price"),
        @JsonElement(field = "rushId", key = "rush_id"),
        @JsonElement(field = "quantity", key = "quantity")
})
public class Sku extends JsonBean {

    private int id;
    private String key;
    private int productId;
    private int price;
    private int rushPrice;
    private int rushId;
    private int quantity;

    public Sku() {
    }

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
