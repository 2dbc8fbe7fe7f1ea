package com.ixvirio.app.presentation.home.yiqihai.entity;

public class GameInviteEntity {
    private String timeout;
    private String avatar;
    private String icon;
    private String name;
    private String mg_id;
    private String game_type;

    public String getTimeout() {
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

    public String getMg_id() {
        return mg_id;
    }

    public String getGame_type() {
        return game_type;
    }
}
