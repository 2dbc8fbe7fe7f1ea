package com.ixvirio.app.presentation.home.yiqihai.entity;

public class EnterRoomEntity {
    private String room_id;
    private String mg_id;

    public String getRoom_id() {
        return room_id;
    }

    public String getMg_id() {
        return mg_id;
    }
}
