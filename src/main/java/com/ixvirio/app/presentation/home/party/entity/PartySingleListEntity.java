package com.ixvirio.app.presentation.home.party.entity;

import java.util.List;

public class PartySingleListEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int uid;
        private int rid;
        private int room_type;
        private int background;
        private String avatar;
        private String nickname;
        private boolean is_vip;
        private int sex;
        private String distance;
        private String status;
        private String head_box;

        public int getUid() {
            return uid;
        }

        public int getRid() {
            return rid;
        }

        public int getRoom_type() {
            return room_type;
        }

        public int getBackground() {
            return background;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public boolean isIs_vip() {
            return is_vip;
        }

        public int getSex() {
            return sex;
        }

        public String getDistance() {
            return distance;
        }

        public String getStatus() {
            return status;
        }

        public String getHead_box() {
            return head_box;
        }
    }
}
