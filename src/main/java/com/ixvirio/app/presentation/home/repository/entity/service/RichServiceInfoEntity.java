package com.ixvirio.app.presentation.home.repository.entity.service;

import java.util.List;

public class RichServiceInfoEntity {
    private String moduleId;
    private ServiceRedHitEntity redHitInfo;
    private String iconUrl;
    private String title;
    private Detail detail;
    private String jumpUrl;
    private List<Object> module;

    public String getModuleId() {
        return moduleId;
    }

    public void setRedHitInfo(ServiceRedHitEntity redHitInfo) {
        this.redHitInfo = redHitInfo;
    }

    public ServiceRedHitEntity getRedHitInfo() {
        return redHitInfo;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public Detail getDetail() {
        return detail;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public List<Object> getModule() {
        return module;
    }

    /** The line under the title: its text, its kind (2: plain html) and the count it shows. */
    public static class Detail {
        private String desc;
        private int type;
        private int value;

        public String getDesc() {
            return desc;
        }

        public int getType() {
            return type;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
