package com.ixvirio.app.presentation.home;

public class GameCenterModel {

    private String top_list;
    private String game_list;
    private String banner_list;

    public String getTop_list() {
        return top_list;
    }

    public String getGame_list() {
        return game_list;
    }

    public String getBanner_list() {
        return banner_list;
    }

    public static class BannerListBean {
    }

    public static class GameListBean {
    }

    public static class TopListBean {
    }
}
