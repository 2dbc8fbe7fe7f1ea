/*
 * Holds a shopping-cart response: a cart count plus arrays of valid and invalid CartItem entries.
 * JSON input reaches the arrays through validProductsJsonTransformer and
 * invalidProductsJsonTransformer, which build one CartItem per array element; cart_count matches
 * setCartCount. Parcelling writes the count, the valid array and the invalid array in that order,
 * and the Parcel constructor reads them back in the same order.
 */
package com.ixvirio.app.classes.street.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvirio.app.annotation.json.JsonBean;
import com.ixvirio.app.annotation.json.JsonElement;
import com.ixvirio.app.annotation.json.JsonParser;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 购物车结果实体
 */
@JsonParser(elements = {
        @JsonElement(name = "cartCount", key = "cart_count"),
        @JsonElement(name = "validProducts", key = "valid_products"),
        @JsonElement(name = "invalidProducts", key = "invalid_products"),
})
public class CartResult extends JsonBean implements Parcelable {

    /**
     * shopping cart count
     */
    private int cartCount;

    /**
     * 可购买的商品
     */
    private CartItem[] validProducts;

    /**
     * 不可购买的商品
     */
    private CartItem[] invalidProducts;


    public CartResult() {
    }

    public CartResult(JSONObject json) {
        try {
            // Exceptions are printed and dropped, so a partial parse leaves the remaining fields
            // at 0 or null.
            this.fromJson(CartResult.class, json, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public CartResult(CartItem[] validProducts, CartItem[] invalidProducts) {
    }


    public CartItem[] getValidProducts() {
        return validProducts;
    }

    public void setValidProducts(CartItem[] validProducts) {
        this.validProducts = validProducts;
    }

    public CartItem[] getInvalidProducts() {
        return invalidProducts;
    }

    public int getCartCount() {
        return cartCount;
    }

    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }

    public void setInvalidProducts(CartItem[] invalidProducts) {
        this.invalidProducts = invalidProducts;
    }

    /**
     * 此方法将被自动调用
     */
    public void validProductsJsonTransformer(Object obj) {
        // Casts to JSONArray without a check, so a non-array value throws ClassCastException. The
        // result always has items.length() slots. An element that is not an object gives
        // optJSONObject null, and that slot still gets a new CartItem whose fromJson call receives
        // null. Example: [{...}, 3] yields two CartItem objects.
        JSONArray items = (JSONArray) obj;
        validProducts = new CartItem[items.length()];
        for (int i = 0; i < items.length(); ++i) {
            JSONObject item = items.optJSONObject(i);
            validProducts[i] = new CartItem();
            try {
                // A failure for one element is printed and the loop continues, so one bad item
                // does not drop the others.
                validProducts[i].fromJson(CartItem.class, item, validProducts[i]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 此方法将被自动调用
     */
    public void invalidProductsJsonTransformer(Object obj) {
        // Mirrors validProductsJsonTransformer for the invalid list, with the same slot count and
        // per-element error handling.
        JSONArray items = (JSONArray) obj;
        invalidProducts = new CartItem[items.length()];
        for (int i = 0; i < items.length(); ++i) {
            JSONObject item = items.optJSONObject(i);
            invalidProducts[i] = new CartItem();
            try {
                invalidProducts[i].fromJson(CartItem.class, item, invalidProducts[i]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.cartCount);
        // Null arrays survive the round trip as null via the -1 length marker.
        dest.writeTypedArray(this.validProducts, flags);
        dest.writeTypedArray(this.invalidProducts, flags);
    }

    protected CartResult(Parcel in) {
        this.cartCount = in.readInt();
        this.validProducts = in.createTypedArray(CartItem.CREATOR);
        this.invalidProducts = in.createTypedArray(CartItem.CREATOR);
    }

    public static final Creator<CartResult> CREATOR = new Creator<CartResult>() {
        public CartResult createFromParcel(Parcel source) {
            return new CartResult(source);
        }

        public CartResult[] newArray(int size) {
            return new CartResult[size];
        }
    };
}
