package com.ixvirio.app.presentation.home.party.entity.chat;

import java.util.List;

public class PartyChatPlusToolsEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
    }
}
