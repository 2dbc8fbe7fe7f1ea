package com.ixvirio.app.classes.gameCenter.model;

import org.json.JSONObject;

/**
 * A picture of the game centre's banner: its address and size, and the key of the game it shows.
 */
public class BaseGameEntry {

    private final String url;
    private final int width;
    private final int height;
    private final String appKey;

    /** Reads a banner of the server's answer; missing fields read as empty or 0. */
    public BaseGameEntry(JSONObject json) {
        url = json.optString("url");
        width = json.optInt("width");
        height = json.optInt("height");
        appKey = json.optString("app_key");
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

    public String getAppKey() {
        return appKey;
    }
}
