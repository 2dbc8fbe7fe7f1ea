package com.ixvirio.app.classes.gameCenter.model;

import com.ixvirio.app.classes.street.model.ImageInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A game of the game center as its page shows it: name, package, icon, description and
 * screenshots, and the type, size, developer, version, update time (seconds) and download link of
 * the app.
 */
public class GameInfoEntry {

    private final String name;
    private final String packageName;
    private final String icon_url;
    private final String desc;
    private final String app_type;
    private final String app_size;
    private final String app_developer;
    private final String app_version;
    private final String download_url;
    private final long last_modify_at;
    private final ImageInfo[] desc_icon_url;

    /** Reads a game of the server's answer; missing fields read as empty or 0. */
    public GameInfoEntry(JSONObject json) {
        name = json.optString("name");
        packageName = json.optString("package_name");
        icon_url = json.optString("icon_url", null);
        desc = json.optString("desc");
        app_type = json.optString("app_type");
        app_size = json.optString("app_size");
        app_developer = json.optString("app_developer");
        app_version = json.optString("app_version");
        download_url = json.optString("download_url");
        last_modify_at = json.optLong("last_modify_at");
        JSONArray images = json.optJSONArray("desc_icon_url");
        desc_icon_url = new ImageInfo[images == null ? 0 : images.length()];
        for (int i = 0; i < desc_icon_url.length; i++) {
            desc_icon_url[i] = new ImageInfo(images.optJSONObject(i));
        }
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getDesc() {
        return desc;
    }

    public String getApp_type() {
        return app_type;
    }

    public String getApp_size() {
        return app_size;
    }

    public String getApp_developer() {
        return app_developer;
    }

    public String getApp_version() {
        return app_version;
    }

    public String getDownload_url() {
        return download_url;
    }

    public long getLast_modify_at() {
        return last_modify_at;
    }

    public ImageInfo[] getDesc_icon_url() {
        return desc_icon_url;
    }
}
