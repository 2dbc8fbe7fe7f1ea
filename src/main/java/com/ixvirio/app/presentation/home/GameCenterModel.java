package com.ixvirio.app.presentation.home;

import java.util.List;

public class GameCenterModel {

    private List<TopListBean> top_list;
    private List<GameListBean> game_list;
    private List<BannerListBean> banner_list;

    public List<TopListBean> getTop_list() {
        return top_list;
    }

    public List<GameListBean> getGame_list() {
        return game_list;
    }

    public List<BannerListBean> getBanner_list() {
        return banner_list;
    }

    public static class BannerListBean {
        private IconUrl icon_url;
        private String jump_url;

        public IconUrl getIcon_url() {
            return icon_url;
        }

        public String getJump_url() {
            return jump_url;
        }
    }

    public static class GameListBean {
        private IconUrl icon_url;
        private String jump_url;

        public IconUrl getIcon_url() {
            return icon_url;
        }

        public String getJump_url() {
            return jump_url;
        }
        private String module;

        public String getModule() {
            return module;
        }
    }

    public static class TopListBean {
        private IconUrl icon_url;
        private String jump_url;

        public IconUrl getIcon_url() {
            return icon_url;
        }

        public String getJump_url() {
            return jump_url;
        }
    }

    /** A picture as the server gives it, by its address. */
    public static class IconUrl {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
