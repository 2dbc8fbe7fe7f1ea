package com.ixvirio.app.presentation.home.model;

public class GameAssetModel {
    private int coin;
    private String diamond;
    private String energy;
    private String ticket;
    private int count_down;

    public int getCoin() {
        return coin;
    }

    public String getDiamond() {
        return diamond;
    }

    public String getEnergy() {
        return energy;
    }

    public String getTicket() {
        return ticket;
    }

    public int getCount_down() {
        return count_down;
    }
}
