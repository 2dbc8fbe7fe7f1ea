package com.ixvirio.app.presentation.home.party.gift.model;

import java.util.List;

public class GiftSendDetailsEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String user_ava;
        private String nickname;
        private String desc;
        private boolean is_vip;

        public String getUser_ava() {
            return user_ava;
        }

        public String getNickname() {
            return nickname;
        }

        public String getDesc() {
            return desc;
        }

        public boolean isIs_vip() {
            return is_vip;
        }
    }
}
