package com.ixvirio.app.classes.street.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A variant the user is about to order: product and variant ids, the rush it comes from (0 none),
 * how many, the price in cents, and what the order screen shows of it (title, picture, the chosen
 * properties); a line taken from the cart keeps the cart's id.
 */
public class BuyProduct {

    private int productId;
    private int skuId;
    private int rushId;
    private int count;
    private int price;
    private int cartId;
    private String title;
    private String skuDesc;
    private ImageInfo image;

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setRushId(int rushId) {
        this.rushId = rushId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSkuDesc(String skuDesc) {
        this.skuDesc = skuDesc;
    }

    public void setImage(ImageInfo image) {
        this.image = image;
    }

    JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("product_id", productId);
        json.put("sku_id", skuId);
        json.put("rush_id", rushId);
        json.put("count", count);
        json.put("price", price);
        json.put("cart_id", cartId);
        json.put("title", title == null ? "" : title);
        json.put("sku_desc", skuDesc == null ? "" : skuDesc);
        if (image != null) {
            JSONObject imageJson = new JSONObject();
            imageJson.put("url", image.getUrl());
            imageJson.put("width", image.getWidth());
            imageJson.put("height", image.getHeight());
            json.put("image", imageJson);
        }
        return json;
    }
}
