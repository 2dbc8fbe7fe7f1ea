package com.ixvirio.app.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * What the image server answers for an upload: the base url, the key (the url is base_url + key) and the size.
 */
public class ImageEntity {

    @SerializedName("base_url")
    private String baseUrl;
    @SerializedName("key")
    private String key;
    @SerializedName("width")
    private int width;
    @SerializedName("height")
    private int height;

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public String toString() {
        return "ImageEntity{baseUrl=" + baseUrl + ", key=" + key + ", width=" + width + ", height=" + height + "}";
    }
}
