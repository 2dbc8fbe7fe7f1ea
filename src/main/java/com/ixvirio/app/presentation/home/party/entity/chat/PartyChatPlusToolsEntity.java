package com.ixvirio.app.presentation.home.party.entity.chat;

import java.util.List;

public class PartyChatPlusToolsEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String icon;
        private String name;
        private String power;
        private String module;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getPower() {
            return power;
        }

        public String getModule() {
            return module;
        }
    }
}
