package com.ixvirio.app.presentation.home.party.entity.game;

import java.util.List;

public class PartyGameListEntity {

    private List<ListBean> list;
    private String curr_mg_id;

    public List<ListBean> getList() {
        return list;
    }

    public String getCurr_mg_id() {
        return curr_mg_id;
    }

    public static class ListBean {
    }
}
