/*
 * Holds one diamond purchase item as read from JSON: its id, count, price, product, saving and
 * diamond amount. The JsonParser annotation maps each of those six JSON keys to the field of the
 * same name, and fromJson passes the class, the JSON object and this instance to the inherited
 * fromJson to fill them. The inherited Goods fields and left are not in the mapping, so they keep
 * default values until their setters are called.
 */
package com.ixvirio.app.classes.pay;

import com.ixvirio.app.annotation.json.JsonElement;
import com.ixvirio.app.annotation.json.JsonParser;

import org.json.JSONObject;

/**
 * Six key-to-field pairs, one per listed member; a JSON key missing from this list is not read
 * into the object.
 */
@SuppressWarnings("serial")
@JsonParser(elements = {
@JsonElement(key = "id", field = "id"), @JsonElement(key = "count", field = "count"),
@JsonElement(key = "price", field = "price"), @JsonElement(key = "product", field = "product"),
@JsonElement(key = "saving", field = "saving"), @JsonElement(key = "diamonds", field = "diamonds")
})
public class Diamond extends Goods {
    // count, price and saving are kept as String, exactly as parsed, with no numeric conversion
    // here.
    private String count;
    private String price;
    private String saving;
    private int id;
    private int diamonds;
    // left is absent from the JSON mapping and is set only through setLeft.
    private int left;

    /**
     * 购买钻石的商品id
     */
    private String product;

    public int getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(int diamonds) {
        this.diamonds = diamonds;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getSaving() {
        return saving;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setSaving(String saving) {
        this.saving = saving;
    }

    // Any exception from parsing is printed and swallowed, so the caller gets no error and the
    // object keeps whatever values were set before the failure.
    public void fromJson(JSONObject json) {
        try {
            this.fromJson(Diamond.class, json, this);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Returns the type stored in Goods, unchanged.
    @Override
    public int getType() {
        return super.getType();
    }
}
