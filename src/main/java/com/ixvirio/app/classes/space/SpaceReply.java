/*
 * Holds one reply and, when built from JSON, the sending space parsed from its "from_space"
 * object.
 */
package com.ixvirio.app.classes.space;

import org.json.JSONException;
import org.json.JSONObject;

public class SpaceReply {
    public boolean isRead = false;
    private Space space;
    public int id;
    public String content;
    public long createAt;

    public SpaceReply() {
    }

    /**
     * Reads fixed keys with the org.json getters, so any missing or mistyped key throws
     * JSONException; isRead always starts false.
     */
    public SpaceReply(JSONObject obj) throws JSONException {
    id = obj.getInt("id");
    content = obj.getString("content");
    createAt = obj.getLong("created_at");
    isRead = false;
    // Only these fields of the sender space are filled, and other Space fields keep their
    // defaults. This local shadows the field until setSpace stores it.
    Space space = new Space();
    JSONObject spaceObj = obj.getJSONObject("from_space");
    space.setCommentsCount(spaceObj.getInt("comments_count"));
    space.setId( spaceObj.getInt("id"));
    space.setCouplePhoto(spaceObj.getString("avatar_url"));
    space.setFavorCount(spaceObj.getInt("favors_count"));
    space.setFavorOthersCount(spaceObj.getInt("favor_others_count"));
    space.setIsOwner(spaceObj.getBoolean("is_owner"));
    space.setIsPrivate(spaceObj.getBoolean("private"));
    space.setNicknameF(spaceObj.getString("username_f"));
    space.setNicknameM(spaceObj.getString("username_m"));
    space.setPhotosCount(spaceObj.getInt("photos_count"));
    space.setPublicUrl(spaceObj.getString("public_url"));
    space.setVip(spaceObj.getBoolean("vip"));
    space.setVisitorCount(spaceObj.getInt("visits_count"));
    setSpace(space);
}

    public Space getSpace() {
        return space;
    }

    public void setSpace(Space space) {
        this.space = space;
    }
    /**
     * A non-static inner class, so each instance needs an enclosing SpaceReply.
     */
    class  ReplyToSpace{
        public String nickNameF;
        public String nickNameN;
    }
}
