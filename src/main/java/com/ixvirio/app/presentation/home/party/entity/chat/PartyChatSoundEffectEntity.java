package com.ixvirio.app.presentation.home.party.entity.chat;

import java.util.List;

public class PartyChatSoundEffectEntity {

    private List<ListBean> list;
    private String play_svga;

    public List<ListBean> getList() {
        return list;
    }

    public String getPlay_svga() {
        return play_svga;
    }

    public static class ListBean {
        private String name;
        private String icon;
        private int id;
        private String url;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }
    }
}
