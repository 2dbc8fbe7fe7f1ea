package com.ixvirio.app.classes.extentions.reward.model;

import org.json.JSONObject;

/**
 * A reward task: its id, icon, title, description and state (1 in progress, 0 reward ready to
 * claim, 2 reward claimed).
 */
public class BaseTask {

    private final int id;
    private final String icon_url;
    private final String title;
    private final String desc;
    private int status;

    /** Reads a task of the server's task list; missing fields read as empty or 0. */
    public BaseTask(JSONObject json) {
        this.id = json.optInt("id");
        this.icon_url = json.optString("icon_url");
        this.title = json.optString("title");
        this.desc = json.optString("desc");
        this.status = json.optInt("status");
    }

    public int getId() {
        return id;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
