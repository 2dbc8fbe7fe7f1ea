package com.ixvirio.app.classes.street.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A buyer's comment on a product: who wrote it (uid, name, couple photo), its text and time.
 */
public class Comment {

    private final int id;
    private final long uid;
    private final String name;
    private final String couplePhoto;
    private final String content;
    private final long createdTime;

    public Comment(JSONObject json) {
        this.id = json.optInt("id");
        this.uid = json.optLong("uid");
        this.name = json.optString("name");
        this.couplePhoto = json.optString("couple_photo");
        this.content = json.optString("content");
        this.createdTime = json.optLong("created_at");
    }

    /** The comments of a server list; a null list gives none. */
    public static ArrayList<Comment> getCommentList(JSONArray array) {
        ArrayList<Comment> comments = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.optJSONObject(i);
                if (json != null) {
                    comments.add(new Comment(json));
                }
            }
        }
        return comments;
    }

    public int getId() {
        return id;
    }

    public long getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getCouplePhoto() {
        return couplePhoto;
    }

    public String getContent() {
        return content;
    }

    public long getCreatedTime() {
        return createdTime;
    }
}
