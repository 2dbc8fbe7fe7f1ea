package com.ixvirio.app.presentation.home.playpark.repository.entity;

public class ParkIndexGameEntity {

    private boolean list;

    public boolean getList() {
        return list;
    }

    public static class Game {
    }
}
