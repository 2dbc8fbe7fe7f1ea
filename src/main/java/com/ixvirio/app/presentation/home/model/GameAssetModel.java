package com.ixvirio.app.presentation.home.model;

public class GameAssetModel {
    private boolean coin;
    private boolean diamond;
    private boolean energy;
    private boolean ticket;
    private int count_down;

    public boolean getCoin() {
        return coin;
    }

    public boolean getDiamond() {
        return diamond;
    }

    public boolean getEnergy() {
        return energy;
    }

    public boolean getTicket() {
        return ticket;
    }

    public int getCount_down() {
        return count_down;
    }
}
