package com.ixvirio.app.social.repository.entity.chat;

import java.util.List;

/** The banners above the message list: each a picture and the link it opens. */
public class MsgBannerEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private IconUrlBean icon_url;
        private String jump;

        public IconUrlBean getIcon_url() {
            return icon_url;
        }

        public String getJump() {
            return jump;
        }
    }

    public static class IconUrlBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
