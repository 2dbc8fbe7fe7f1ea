package com.ixvirio.app.presentation.home.yiqihai.entity;

public class GameAnswerEntity {
    private int action;
    private String room_id;
    private String mg_id;

    public int getAction() {
        return action;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getMg_id() {
        return mg_id;
    }
}
