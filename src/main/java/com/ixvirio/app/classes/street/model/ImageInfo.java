package com.ixvirio.app.classes.street.model;

import org.json.JSONObject;

/**
 * An image of the street shop: its address and size in pixels.
 */
public class ImageInfo {

    private String url = "";
    private int width;
    private int height;

    public ImageInfo() {
    }

    /** Reads "url", "width" and "height"; missing ones stay empty or 0. */
    public ImageInfo(JSONObject json) {
        if (json != null) {
            this.url = json.optString("url");
            this.width = json.optInt("width");
            this.height = json.optInt("height");
        }
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
