package com.ixvirio.app.social.repository.entity;

import java.util.List;

/** The banners of the task center: each a picture and the link it opens. */
public class BannerListEntity {
    private List<BannersBean> banners;

    public List<BannersBean> getBanners() {
        return banners;
    }

    public static class BannersBean {
        private IconUrlBean icon_url;
        private String jump_url;

        public IconUrlBean getIcon_url() {
            return icon_url;
        }

        public String getJump_url() {
            return jump_url;
        }
    }

    public static class IconUrlBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
