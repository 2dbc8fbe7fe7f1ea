package com.ixvirio.app.presentation.home.party.entity;

public class RandomRoomIdEntity {
    private boolean list;
    private boolean nextUpdateTs;
    private String changePrice;
    private String openPrice;

    public boolean getList() {
        return list;
    }

    public boolean getNextUpdateTs() {
        return nextUpdateTs;
    }

    public String getChangePrice() {
        return changePrice;
    }

    public String getOpenPrice() {
        return openPrice;
    }
}
