package com.ixvirio.app.presentation.home.model;

public class BillListModel {

    private boolean list;

    public boolean getList() {
        return list;
    }

    public static class ListBean {
    }
}
