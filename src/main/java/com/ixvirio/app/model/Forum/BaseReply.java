package com.ixvirio.app.model.Forum;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * What a forum reply and a notification of one share, as the server gives them: the reply's id
 * and its content.
 */
public class BaseReply implements Serializable {
    public int id;
    public String content;

    public BaseReply() {
    }

    public BaseReply(JSONObject json) {
        this.id = json.optInt("id");
        this.content = json.optString("content");
    }
}
