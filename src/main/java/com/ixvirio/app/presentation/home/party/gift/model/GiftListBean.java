package com.ixvirio.app.presentation.home.party.gift.model;

import java.util.List;

public class GiftListBean {

    private List<ListBean> list;
    private List<ListBean> introduce;

    public List<ListBean> getList() {
        return list;
    }

    public List<ListBean> getIntroduce() {
        return introduce;
    }

    public static class ListBean {
    }
}
