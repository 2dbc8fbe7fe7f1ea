package com.ixvirio.app.presentation.home.model;

public class GoldModel {
    private String coin;

    public String getCoin() {
        return coin;
    }
}
