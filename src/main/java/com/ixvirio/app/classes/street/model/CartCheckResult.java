/*
 * Carries a cart checkout response: the delivery address, a delivery-tips text, and two CartItem
 * arrays for purchasable and non-purchasable items. It is filled in one of three ways: from JSON
 * through the inherited fromJson, whose @JsonParser element names each match a setter here;
 * directly through the field constructor; or from a Parcel. Parcel writing and reading walk the
 * four fields in the same order (address, tips, products, invalid products), and any change to one
 * side must be mirrored in the other.
 */
package com.ixvirio.app.classes.street.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvirio.app.annotation.json.JsonBean;
import com.ixvirio.app.annotation.json.JsonElement;
import com.ixvirio.app.annotation.json.JsonParser;

import org.json.JSONObject;

/**
 * 购物车结算信息
 */
@JsonParser(elements = {
        @JsonElement(name = "Address", key = "address"),
        @JsonElement(name = "DeliveryTips", key = "delivery_tips"),
        @JsonElement(name = "Products", key = "products"),
        @JsonElement(name = "InvalidProducts", key = "invalid_products"),
})
public class CartCheckResult extends JsonBean implements Parcelable {

    /**
     * 收货地址
     */
    private Contact address;

    /**
     * 运费信息
     */
    private String delivery_tips;

    /**
     * 可购买的商品
     */
    private CartItem[] products;

    /**
     * 不可购买的商品
     */
    private CartItem[] invalid_products;


    public CartCheckResult() {
    }

    public CartCheckResult(JSONObject json) {
        try {
            // Any exception from fromJson is printed and swallowed, so the object may come back
            // with some or all fields still null.
            this.fromJson(CartCheckResult.class, json, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The argument order differs from the field order: tips and both arrays come first, the
    // address last.
    public CartCheckResult(String deliveryTips, CartItem[] validProducts, CartItem[] invalidProducts,
                           Contact address) {
        this.address = address;
        this.delivery_tips = deliveryTips;
        this.products = validProducts;
        this.invalid_products = invalidProducts;
    }

    public CartItem[] getProducts() {
        return products;
    }

    public void setProducts(CartItem[] products) {
        this.products = products;
    }

    public CartItem[] getInvalidProducts() {
        return invalid_products;
    }

    public void setInvalidProducts(CartItem[] invalidProducts) {
        this.invalid_products = invalidProducts;
    }


    public Contact getAddress() {
        return address;
    }

    public void setAddress(Contact address) {
        this.address = address;
    }


    public String getDeliveryTips() {
        return delivery_tips;
    }

    public void setDeliveryTips(String deliveryTips) {
        this.delivery_tips = deliveryTips;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.address, flags);
        dest.writeString(this.delivery_tips);
        // A null array is written as a -1 length marker, and createTypedArray turns that back into
        // null rather than an empty array.
        dest.writeTypedArray(this.products, flags);
        dest.writeTypedArray(this.invalid_products, flags);
    }

    protected CartCheckResult(Parcel in) {
        // Contact's class loader is passed so the nested Parcelable can be instantiated.
        this.address = in.readParcelable(Contact.class.getClassLoader());
        this.delivery_tips = in.readString();
        this.products = in.createTypedArray(CartItem.CREATOR);
        this.invalid_products = in.createTypedArray(CartItem.CREATOR);
    }

    public static final Parcelable.Creator<CartCheckResult> CREATOR = new Parcelable
            .Creator<CartCheckResult>() {
        public CartCheckResult createFromParcel(Parcel source) {
            return new CartCheckResult(source);
        }

        public CartCheckResult[] newArray(int size) {
            return new CartCheckResult[size];
        }
    };
}
