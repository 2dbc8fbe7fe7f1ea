package com.ixvirio.app.presentation.home.model;

import java.util.List;

public class GameCombatModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String reward;
        private String beat_cnt;
        private String dead_cnt;
        private long ts;
        private int result;
        private List<ListBean> avatars;

        public String getReward() {
            return reward;
        }

        public String getBeat_cnt() {
            return beat_cnt;
        }

        public String getDead_cnt() {
            return dead_cnt;
        }

        public long getTs() {
            return ts;
        }

        public int getResult() {
            return result;
        }

        public List<ListBean> getAvatars() {
            return avatars;
        }
    }
}
