package com.ixvirio.app.presentation.home.party.entity;

import java.util.List;

public class OnlineUserListEntity {

    private List<UserList> list;

    public List<UserList> getList() {
        return list;
    }

    public static class UserList {
        public static class Tags {
            private String name;

            public String getName() {
                return name;
            }
        }

        private String nickname;
        private long uid;
        private int identity;
        private String avatar;
        private boolean isVip;
        private int sex;
        private List<OnlineUserListEntity.UserList.Tags> tags;

        public String getNickname() {
            return nickname;
        }

        public long getUid() {
            return uid;
        }

        public int getIdentity() {
            return identity;
        }

        public String getAvatar() {
            return avatar;
        }

        public boolean isIsVip() {
            return isVip;
        }

        public int getSex() {
            return sex;
        }

        public List<OnlineUserListEntity.UserList.Tags> getTags() {
            return tags;
        }
    }
}
