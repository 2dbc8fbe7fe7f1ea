package com.ixvirio.app.presentation.home.party.gift.model;

import java.util.List;

public class GiftTabsBean {
    private List<Object> list;

    public List<Object> getList() {
        return list;
    }
}
