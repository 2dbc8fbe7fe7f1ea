package com.ixvirio.app.classes.chat.repository.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to whether love was already said today.
 */
public class HasLoveEntity {

    @SerializedName("has_love")
    private boolean hasLove;

    public boolean isHasLove() {
        return hasLove;
    }
}
