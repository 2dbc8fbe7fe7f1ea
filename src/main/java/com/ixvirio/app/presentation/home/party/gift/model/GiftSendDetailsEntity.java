package com.ixvirio.app.presentation.home.party.gift.model;

import java.util.List;

public class GiftSendDetailsEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
    }
}
