package com.ixvirio.app.presentation.home.model;

public class CoinModel {
    private int coin;

    public int getCoin() {
        return coin;
    }
}
