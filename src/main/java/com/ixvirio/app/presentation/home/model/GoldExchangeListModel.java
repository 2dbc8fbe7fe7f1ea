package com.ixvirio.app.presentation.home.model;

public class GoldExchangeListModel {

    private boolean list;

    public boolean getList() {
        return list;
    }

    public static class ListBean {
    }
}
