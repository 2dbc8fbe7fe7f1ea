package com.ixvirio.app.presentation.home.yiqihai.entity;

public class GameAnswerEntity {
    private int action;
    private String room_id;
    private long mg_id;

    public int getAction() {
        return action;
    }

    public String getRoom_id() {
        return room_id;
    }

    public long getMg_id() {
        return mg_id;
    }
}
