package com.dorrotro.feature.account.repository.entity;

import java.io.Serializable;

/**
 * A user who asked to bind as a couple. Serializable, as the spouse search station carries it.
 */
public class InviteUserEntity implements Serializable {
    private int uid;
    private String nickname;
    private String avatar;

    public int getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
