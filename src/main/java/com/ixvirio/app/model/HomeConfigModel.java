package com.ixvirio.app.model;

import com.ixvirio.app.common.model.ImageInfoModel;

import java.util.List;

/**
 * The home screen's settings from the server: the service entries at the top, under "more" and as
 * banners, and the modules that show a red dot.
 */
public class HomeConfigModel {
    private List<MoreServiceListBean> index_service_list;
    private List<MoreServiceListBean> more_service_list;
    private List<BannerServiceListBean> banner_service_list;
    private List<RedHitListBean> red_hit_list;

    public List<MoreServiceListBean> getIndex_service_list() {
        return index_service_list;
    }

    public List<MoreServiceListBean> getMore_service_list() {
        return more_service_list;
    }

    public List<BannerServiceListBean> getBanner_service_list() {
        return banner_service_list;
    }

    public List<RedHitListBean> getRed_hit_list() {
        return red_hit_list;
    }

    /**
     * A service entry: its module, title, icon and link, and whether it shows a red dot.
     */
    public static class MoreServiceListBean {
        private String module_id;
        private String title;
        private ImageInfoModel icon_url;
        private String jump_url;
        private boolean showRed;

        public String getModule_id() {
            return module_id;
        }

        public String getTitle() {
            return title;
        }

        public ImageInfoModel getIcon_url() {
            return icon_url;
        }

        public String getJump_url() {
            return jump_url;
        }

        public boolean isShowRed() {
            return showRed;
        }

        public void setShowRed(boolean showRed) {
            this.showRed = showRed;
        }
    }

    /**
     * A banner of the "more" sheet.
     */
    public static class BannerServiceListBean {
        private int id;
        private String module;
        private ImageInfoModel icon_url;
        private String jump_url;

        public int getId() {
            return id;
        }

        public String getModule() {
            return module;
        }

        public ImageInfoModel getIcon_url() {
            return icon_url;
        }

        public String getJump_url() {
            return jump_url;
        }

        @Override
        public String toString() {
            return "BannerServiceListBean{id=" + id + ", module='" + module + "'}";
        }
    }

    /**
     * A module that shows a red dot until the user opens it.
     */
    public static class RedHitListBean {
        private String module_id;

        public String getModule_id() {
            return module_id;
        }
    }
}
