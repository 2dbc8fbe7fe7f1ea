package com.ixvirio.app.presentation.home.party.entity;

import java.util.List;

public class PartyRoomBlackListEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String nickname;
        private Long uid;
        private String avatar;

        public String getNickname() {
            return nickname;
        }

        public Long getUid() {
            return uid;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
