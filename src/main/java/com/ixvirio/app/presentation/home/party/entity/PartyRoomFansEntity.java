package com.ixvirio.app.presentation.home.party.entity;

import java.util.List;

public class PartyRoomFansEntity {

    private List<FansList> list;
    private String total;

    public List<FansList> getList() {
        return list;
    }

    public String getTotal() {
        return total;
    }

    public static class FansList {
        private String ts;
        private String userInfo;

        public String getTs() {
            return ts;
        }

        public String getUserInfo() {
            return userInfo;
        }
    }
}
