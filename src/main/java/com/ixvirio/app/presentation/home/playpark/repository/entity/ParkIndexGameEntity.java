package com.ixvirio.app.presentation.home.playpark.repository.entity;

import java.util.List;

public class ParkIndexGameEntity {

    private List<Game> list;

    public List<Game> getList() {
        return list;
    }

    public static class Game {
        private String name;
        private int mgId;
        private String subTitle;
        private String playCurrent;
        private String icon;

        public String getName() {
            return name;
        }

        public int getMgId() {
            return mgId;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getPlayCurrent() {
            return playCurrent;
        }

        public String getIcon() {
            return icon;
        }
    }
}
