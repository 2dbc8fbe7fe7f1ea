package com.ixvirio.app.presentation.home.party.entity.chat;

import java.util.List;

public class PartyChatExpressionEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String icon;
        private String name;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }
    }
}
