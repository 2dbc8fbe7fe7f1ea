package com.ixvirio.app.presentation.home.party.entity;

import java.util.List;

public class PartyRoomGuardRankListEntity {

    private List<RankList> rank_list;
    private String user_info;
    private int my_rank;

    public List<RankList> getRank_list() {
        return rank_list;
    }

    public String getUser_info() {
        return user_info;
    }

    public int getMy_rank() {
        return my_rank;
    }

    public static class RankList {
    }
}
