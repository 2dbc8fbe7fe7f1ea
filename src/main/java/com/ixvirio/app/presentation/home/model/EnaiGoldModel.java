package com.ixvirio.app.presentation.home.model;

public class EnaiGoldModel {

    private boolean list;
    private boolean channel;

    public boolean getList() {
        return list;
    }

    public boolean getChannel() {
        return channel;
    }

    public static class ListBean {
    }
}
