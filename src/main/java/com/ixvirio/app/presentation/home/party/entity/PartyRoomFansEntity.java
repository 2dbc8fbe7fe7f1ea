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
        private long ts;
        private UserInfo userInfo;

        public long getTs() {
            return ts;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }
    }

    /** The fan: who they are and their standing in the room. */
    public static class UserInfo {
        private long uid;
        private String avatar;
        private String nickname;
        private boolean isVip;
        private int identity;

        public long getUid() {
            return uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public boolean isIsVip() {
            return isVip;
        }

        public int getIdentity() {
            return identity;
        }
    }
}
