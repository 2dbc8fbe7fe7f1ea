package com.ixvirio.app.classes.street.model;

import com.ixvirio.app.annotation.json.JsonBean;
import com.ixvirio.app.annotation.json.JsonElement;
import com.ixvirio.app.annotation.json.JsonParser;

import org.json.JSONObject;

/**
 * An image of the street shop: its address and size in pixels.
 */
@JsonParser({
        @JsonElement(field = "url", key = "url"),
        @JsonElement(field = "width", key = "width"),
        @JsonElement(field = "height", key = "height")
})
public class ImageInfo extends JsonBean {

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
