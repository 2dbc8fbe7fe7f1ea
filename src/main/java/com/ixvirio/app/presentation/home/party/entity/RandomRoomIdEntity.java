package com.ixvirio.app.presentation.home.party.entity;

import java.util.List;

public class RandomRoomIdEntity {
    private List<String> list;
    private String nextUpdateTs;
    private String changePrice;
    private String openPrice;

    public List<String> getList() {
        return list;
    }

    public String getNextUpdateTs() {
        return nextUpdateTs;
    }

    public String getChangePrice() {
        return changePrice;
    }

    public String getOpenPrice() {
        return openPrice;
    }
}
