package com.ixvirio.app.presentation.home.party.gift.model;

import java.util.List;

public class GiftTabsBean {
    private List<listBean> list;

    public List<listBean> getList() {
        return list;
    }

    public static class listBean {
        private int tab_id;
        private String name;

        public int getTab_id() {
            return tab_id;
        }

        public String getName() {
            return name;
        }
    }
}
