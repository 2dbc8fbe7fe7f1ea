package com.ixvirio.app.model;

import java.util.List;

/**
 * The party games' page: the banners at its top, the games, and whether playing needs the user's
 * real name checked. Field names are the JSON keys.
 */
public class YiQiHaiBannerModel {

    private List<TopBanner> top_banner;
    private List<Games> games;
    private boolean real_check;

    public List<TopBanner> getTop_banner() {
        return top_banner;
    }

    public List<Games> getGames() {
        return games;
    }

    public boolean isReal_check() {
        return real_check;
    }

    @Override
    public String toString() {
        return "YiQiHaiBannerModel{top_banner=" + top_banner + ", games=" + games + ", real_check=" + real_check + "}";
    }

    /**
     * A game: its id, name, icon, rules, and the page it opens.
     */
    public static class Games {
        private long mg_id;
        private String name;
        private Icon icon;
        private String rule_desc;
        private String jump;

        public long getMg_id() {
            return mg_id;
        }

        public String getName() {
            return name;
        }

        public Icon getIcon() {
            return icon;
        }

        public String getRule_desc() {
            return rule_desc;
        }

        public String getJump() {
            return jump;
        }

        @Override
        public String toString() {
            return "Games{mg_id=" + mg_id + ", name=" + name + "}";
        }
    }

    /**
     * A banner at the top: its picture and the small icon over it.
     */
    public static class TopBanner {
        private Icon icon;
        private String top_icon;
        private String jump;

        public Icon getIcon() {
            return icon;
        }

        public String getTop_icon() {
            return top_icon;
        }

        /** Where a tap on the banner leads (an app link). */
        public String getJump() {
            return jump;
        }

        @Override
        public String toString() {
            return "TopBanner{icon=" + (icon == null ? null : icon.url) + "}";
        }
    }

    public static class Icon {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
