package com.ixvirio.app.presentation.home.yiqihai.entity;

public class CreateRoomEntity {
    private String info;
    private String timeout;

    public String getInfo() {
        return info;
    }

    public String getTimeout() {
        return timeout;
    }
}
