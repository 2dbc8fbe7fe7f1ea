package com.ixvirio.app.model.Forum;

import org.json.JSONObject;

/**
 * The author of a forum post as the forum's answer gives it (avatar, nickname, gender), with the
 * keys the forum's author entity reads.
 */
public class UserInfo {
    public String avatarUrl;
    public String nickName;
    public int gender;

    public UserInfo() {
    }

    public UserInfo(JSONObject json) {
        avatarUrl = json.optString("avatar");
        nickName = json.optString("nickname");
        gender = json.optInt("gender");
    }
}
