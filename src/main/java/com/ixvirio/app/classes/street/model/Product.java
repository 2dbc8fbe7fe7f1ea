package com.ixvirio.app.classes.street.model;

import com.ixvirio.app.annotation.json.JsonBean;
import com.ixvirio.app.annotation.json.JsonElement;
import com.ixvirio.app.annotation.json.JsonParser;

import org.json.JSONObject;

/**
 * A product of the street shop as an order shows it: id, title, picture, price in cents, and
 * whether it is sold in a rush (and which rush).
 */
@JsonParser({
        @JsonElement(field = "id", key = "id"),
        @JsonElement(field = "title", key = "title"),
        @JsonElement(field = "imageUrl", key = "image"),
        @JsonElement(field = "price", key = "price"),
        @JsonElement(field = "isRush", key = "is_rush"),
        @JsonElement(field = "rushId", key = "rush_id")
})
public class Product extends JsonBean {

    private int id;
    private String title;
    private ImageInfo imageUrl;
    private int price;
    private boolean isRush;
    private int rushId;

    public Product() {
    }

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
