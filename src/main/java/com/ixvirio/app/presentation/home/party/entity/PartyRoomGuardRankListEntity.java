package com.ixvirio.app.presentation.home.party.entity;

import java.util.List;

public class PartyRoomGuardRankListEntity {

    private List<RankList> rank_list;
    private RankList user_info;
    private int my_rank;

    public List<RankList> getRank_list() {
        return rank_list;
    }

    public RankList getUser_info() {
        return user_info;
    }

    public int getMy_rank() {
        return my_rank;
    }

    public void setRank_list(List<RankList> rank_list) {
        this.rank_list = rank_list;
    }

    public static class RankList {
        private String avatar;
        private String nickname;
        private int guard_val;
        private boolean is_vip;
        private int uid;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public int getGuard_val() {
            return guard_val;
        }

        public boolean isIs_vip() {
            return is_vip;
        }

        public int getUid() {
            return uid;
        }
    }
}
