package com.ixvirio.app.presentation.home.party.entity.chat;

import java.util.List;

public class PartyChatExpressionEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String icon;
        private String name;
        private int id;
        private String pngs;
        private String svga;
        private int result_ts;
        private int play;

        public int getId() {
            return id;
        }

        public String getPngs() {
            return pngs;
        }

        public String getSvga() {
            return svga;
        }

        public int getResult_ts() {
            return result_ts;
        }

        public int getPlay() {
            return play;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }
    }
}
