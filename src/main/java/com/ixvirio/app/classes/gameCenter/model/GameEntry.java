package com.ixvirio.app.classes.gameCenter.model;

import com.google.gson.Gson;
import com.ixvirio.app.model.RedHintsInfo;

import org.json.JSONObject;

/**
 * A game of the game centre's list: its id, name, introduction and icon; how it starts (0: an app
 * of its own, by its package, downloaded from its link; 1: a web page at its login address); the
 * key that the banner names it by; the red hint on it; and whether its app is installed
 * ({@link #getDownload_state()}, worked out on the device). It keeps the server's JSON, as the
 * local list stores it.
 */
public class GameEntry {

    private final JSONObject json;
    private int download_state;

    /** Reads a game of the server's answer; missing fields read as empty or 0. */
    public GameEntry(JSONObject json) {
        this.json = json;
    }

    public int getId() {
        return json.optInt("id");
    }

    public String getName() {
        return json.optString("name");
    }

    public String getDesc() {
        return json.optString("desc");
    }

    public String getIconUrl() {
        return json.optString("icon_url", null);
    }

    public String getMpackage() {
        return json.optString("package_name");
    }

    public String getAppKey() {
        return json.optString("app_key");
    }

    public int getStartType() {
        return json.optInt("start_type");
    }

    public String getLoginUrl() {
        return json.optString("login_url", null);
    }

    public String getDownloadUrl() {
        return json.optString("download_url", null);
    }

    /** The red hint on the game, or null when the server gives none. */
    public RedHintsInfo getRedHintsInfo() {
        JSONObject hint = json.optJSONObject("red_hints");
        return hint == null ? null : new Gson().fromJson(hint.toString(), RedHintsInfo.class);
    }

    public int getDownload_state() {
        return download_state;
    }

    public void setDownload_state(int download_state) {
        this.download_state = download_state;
    }

    /** The game as the server gave it. */
    public JSONObject toJson() {
        return json;
    }
}
