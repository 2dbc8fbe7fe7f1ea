package com.ixvirio.app.presentation.home.party.entity;

public class OnlineUserListEntity {

    private boolean list;

    public boolean getList() {
        return list;
    }

    public static class UserList {
    }
}
