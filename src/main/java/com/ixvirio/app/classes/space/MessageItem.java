package com.ixvirio.app.classes.space;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A reply to the space: from which space, what, when (seconds), and whether the user read it.
 */
public class MessageItem {
    public final int id;
    public final long time;
    public final String content;
    public boolean read;
    private final JSONObject json;

    public MessageItem(JSONObject json) throws JSONException {
        this.json = json;
        id = json.getInt("id");
        time = json.optLong("created_at");
        content = json.optString("content");
        read = json.optInt("is_read", 0) == 1;
    }

    public Space getSpace() {
        JSONObject from = json.optJSONObject("from_space");
        return from != null ? new Space(from) : new Space();
    }

    /**
     * The reply as the server gave it, its read state with it.
     */
    public JSONObject toJSON() throws JSONException {
        return json.put("is_read", read ? 1 : 0);
    }
}
