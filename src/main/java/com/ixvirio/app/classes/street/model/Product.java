package com.ixvirio.app.classes.street.model;

import org.json.JSONObject;

/**
 * A product of the street shop as an order shows it: id, title, picture, price in cents, and
 * whether it is sold in a rush (and which rush).
 */
public class Product {

    private final int id;
    private final String title;
    private final ImageInfo imageUrl;
    private final int price;
    private final boolean isRush;
    private final int rushId;

    /** Reads a product of the server's answer; missing fields read as empty, 0 or false. */
    public Product(JSONObject json) {
        id = json.optInt("id");
        title = json.optString("title");
        JSONObject image = json.optJSONObject("image");
        imageUrl = image == null ? null : new ImageInfo(image);
        price = json.optInt("price");
        isRush = json.optBoolean("is_rush");
        rushId = json.optInt("rush_id");
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public ImageInfo getImageUrl() {
        return imageUrl;
    }

    public int getPrice() {
        return price;
    }

    public boolean getIsRush() {
        return isRush;
    }

    public int getRushId() {
        return rushId;
    }
}
