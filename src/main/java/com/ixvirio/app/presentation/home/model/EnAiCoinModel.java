package com.ixvirio.app.presentation.home.model;

public class EnAiCoinModel {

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
