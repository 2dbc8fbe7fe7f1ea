package com.ixvirio.app.presentation.home.party.entity;

import java.util.List;

public class PartyRoomBlackListEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
    }
}
