package com.ixvirio.app.presentation.home.model;

import java.util.List;

public class GameCombatModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
    }
}
