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
        private String mg_id;
        private String name;
        private String icon;
        private String rule_desc;
        private String tag;

        public String getMg_id() {
            return mg_id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getRule_desc() {
            return rule_desc;
        }

        public String getTag() {
            return tag;
        }
    }
}
