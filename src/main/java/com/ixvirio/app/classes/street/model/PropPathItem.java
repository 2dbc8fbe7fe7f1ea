/*
 * Pairs a property path string with a SKU key, filled from JSON through setPath and setSkuKey,
 * through the field constructor, or from a Parcel. writeToParcel writes path then sku_key, and the
 * Parcel constructor reads them in the same order, so both sides must change together.
 */
package com.ixvirio.app.classes.street.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvirio.app.annotation.json.JsonBean;
import com.ixvirio.app.annotation.json.JsonElement;
import com.ixvirio.app.annotation.json.JsonParser;

import org.json.JSONObject;

/**
 * 属性对应商品项
 */
@JsonParser(elements = {
        @JsonElement(name = "Path", key = "path"),
        @JsonElement(name = "SkuKey", key = "sku_key"),
})
public class PropPathItem extends JsonBean implements Parcelable {

    /**
     * 属性路径
     */
    private String path;

    /**
     * SkuKey
     */
    private String sku_key;


    public PropPathItem() {
    }

    public PropPathItem(JSONObject json) {
        // Exceptions from fromJson are printed and swallowed, leaving unset fields null.
        try {
            this.fromJson(PropPathItem.class, json, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public PropPathItem(String path, String skuKey) {
        this.path = path;
        this.sku_key = skuKey;
    }

    /**
     * 得到path
     */
    public String getPath() {
        return path;
    }

    /**
     * 设置path
     */
    public void setPath(String path) {
        this.path = path;
    }


    /**
     * 得到skuKey
     */
    public String getSkuKey() {
        return sku_key;
    }

    /**
     * 设置skuKey
     */
    public void setSkuKey(String skuKey) {
        this.sku_key = skuKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so either field may be null, and readString returns null for
        // it on the other side.
        dest.writeString(this.path);
        dest.writeString(this.sku_key);
    }

    protected PropPathItem(Parcel in) {
        this.path = in.readString();
        this.sku_key = in.readString();
    }

    // Required by Parcelable; newArray returns an array of null slots for the framework to fill.
    public static final Creator<PropPathItem> CREATOR = new Creator<PropPathItem>() {
        public PropPathItem createFromParcel(Parcel source) {
            return new PropPathItem(source);
        }

        public PropPathItem[] newArray(int size) {
            return new PropPathItem[size];
        }
    };
}
