package com.ixvirio.app.presentation.home.yiqihai.entity;

public class GameInviteEntity {
    private int timeout;
    private String avatar;
    private String icon;
    private String name;
    private long mg_id;
    private int game_type;

    public int getTimeout() {
        return timeout;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public long getMg_id() {
        return mg_id;
    }

    public int getGame_type() {
        return game_type;
    }
}
