/*
 * Models one cart line: a Product, the chosen Sku, a count and an id. From JSON, the product and
 * sku elements are turned into nested beans by the two JsonTransformer methods, while count and id
 * match setters. When parcelled, the nested Product and Sku travel as JSON text rather than as
 * Parcelables and are rebuilt through fromJson on the reading side. The parcel order (count,
 * product, sku, id) must therefore stay identical in writeToParcel and the Parcel constructor.
 */
package com.ixvirio.app.classes.street.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvirio.app.annotation.json.JsonBean;
import com.ixvirio.app.annotation.json.JsonElement;
import com.ixvirio.app.annotation.json.JsonParser;

import org.json.JSONObject;

/**
 * 购物车项目
 */
@JsonParser(elements = {
        @JsonElement(name = "product", key = "product"),
        @JsonElement(name = "sku", key = "sku"),
        @JsonElement(name = "count", key = "count"),
        @JsonElement(name = "id", key = "id"),
})
public class CartItem extends JsonBean implements Parcelable {

    /**
     * 商品
     */
    private Product product;

    /**
     * 商品 Sku
     */
    private Sku sku;

    /**
     * 数量
     */
    private int count;

    /**
     * Id
     */
    private int id;


    public CartItem() {
    }

    public CartItem(JSONObject json) {
        try {
            this.fromJson(CartItem.class, json, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // id is not set here and stays 0 until setId is called.
    public CartItem(Sku sku, int count, Product product) {
        this.product = product;
        this.sku = sku;
        this.count = count;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public Sku getSku() {
        return sku;
    }

    public void setSku(Sku sku) {
        this.sku = sku;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * 此方法将被自动调用
     */
    public void productJsonTransformer(Object obj) {
        // A value that is not a JSONObject throws ClassCastException here, outside the try. A
        // fresh Product replaces the old one before parsing, so a failed parse still leaves a new,
        // partly filled Product.
        JSONObject product = (JSONObject) obj;
        this.product = new Product();
        try {
            this.product.fromJson(Product.class, product, this.product);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 此方法将被自动调用
     */
    public void skuJsonTransformer(Object obj) {
        // Same pattern as productJsonTransformer: the cast happens outside the try, and a new Sku
        // is created before parsing.
        JSONObject sku = (JSONObject) obj;
        this.sku = new Sku();
        try {
            this.sku.fromJson(Sku.class, sku, this.sku);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        try {
            // A null product raises NullPointerException inside the try and ends in the catch,
            // which writes null instead. Nothing is written before toString completes, so this
            // slot is filled exactly once.
            dest.writeString(this.product.toJson(this.product, Product.class).toString());
        } catch (Exception e) {
            e.printStackTrace();
            // keep the parcel layout aligned with the reader
            dest.writeString(null);
        }

        try {
            dest.writeString(this.sku.toJson(this.sku, Sku.class).toString());
        } catch (Exception e) {
            e.printStackTrace();
            dest.writeString(null);
        }
        dest.writeInt(this.id);
    }

    protected CartItem(Parcel in) {
        this.count = in.readInt();

        String productJson = in.readString();
        // A null string, written when serialization failed, leaves product null rather than an
        // empty Product.
        if (productJson != null) {
            this.product = new Product();
            try {
                product.fromJson(Product.class, new JSONObject(productJson), product);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String skuJson = in.readString();
        // Same handling as product: null text leaves sku null, and bad JSON leaves a new, partly
        // filled Sku.
        if (skuJson != null) {
            this.sku = new Sku();
            try {
                sku.fromJson(Sku.class, new JSONObject(skuJson), sku);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        this.id = in.readInt();
    }

    public static final Parcelable.Creator<CartItem> CREATOR = new Parcelable
            .Creator<CartItem>() {
        public CartItem createFromParcel(Parcel source) {
            return new CartItem(source);
        }

        public CartItem[] newArray(int size) {
            return new CartItem[size];
        }
    };
}
