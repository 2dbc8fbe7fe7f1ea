package com.ixvirio.app.presentation.home.playpark.repository.entity;

import java.util.List;

public class PopListEntity {

    private List<ActivityBean> list;

    public List<ActivityBean> getList() {
        return list;
    }

    public static class ActivityBean {

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }
        private String icon;
        private String jumpUrl;
        private int id;

        public String getIcon() {
            return icon;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
