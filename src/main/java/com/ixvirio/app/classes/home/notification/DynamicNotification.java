package com.ixvirio.app.classes.home.notification;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One entry of the activity list ("dynamic" notifications): the group it merges into, the module
 * that opens it, its title, text and link, when it came (seconds), how many items it stands for,
 * whether it was read (1) or not (0), and the module's own data as JSON.
 */
public class DynamicNotification {

    public String groupId;
    public String moduleId;
    public String title;
    public String content;
    public String url;
    public long timeStamp;
    public int count;
    public int readStatus;
    private String data;

    /** Reads a notification of the server's list; missing keys leave the defaults. */
    public void setJsonObject(JSONObject json) {
        groupId = json.optString("group_id", groupId);
        moduleId = json.optString("module_id", moduleId);
        title = json.optString("title", title);
        content = json.optString("content", content);
        url = json.has("url") ? json.optString("url") : url;
        timeStamp = json.optLong("timestamp", timeStamp);
        count = json.optInt("count", count);
        readStatus = json.optInt("read_status", readStatus);
        JSONObject dataJson = json.optJSONObject("data");
        if (dataJson != null) {
            data = dataJson.toString();
        }
    }

    /** The module data as text, or null. */
    public String getDataString() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /** The module data, or null when there is none or it is not a JSON object. */
    public JSONObject getData() {
        if (data == null) {
            return null;
        }
        try {
            return new JSONObject(data);
        } catch (JSONException e) {
            return null;
        }
    }
}
