package com.ixvirio.app.presentation.home.repository.entity.service;

import java.util.List;

public class RichServiceInfoEntity {
    private String moduleId;
    private ServiceRedHitEntity redHitInfo;
    private String iconUrl;
    private String title;
    private String detail;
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

    public String getDetail() {
        return detail;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public List<Object> getModule() {
        return module;
    }
}
