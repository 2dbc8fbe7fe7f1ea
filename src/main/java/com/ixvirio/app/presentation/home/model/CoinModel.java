package com.ixvirio.app.presentation.home.model;

public class CoinModel {
    private boolean coin;

    public boolean getCoin() {
        return coin;
    }
}
