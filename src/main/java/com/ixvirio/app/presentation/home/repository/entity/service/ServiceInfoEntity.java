package com.ixvirio.app.presentation.home.repository.entity.service;

public class ServiceInfoEntity {
    private boolean moduleId;
    private ServiceRedHitEntity redHitInfo;
    private boolean iconUrl;
    private String title;
    private boolean id;
    private String jumpUrl;

    public boolean getModuleId() {
        return moduleId;
    }

    public void setRedHitInfo(ServiceRedHitEntity redHitInfo) {
        this.redHitInfo = redHitInfo;
    }

    public ServiceRedHitEntity getRedHitInfo() {
        return redHitInfo;
    }

    public boolean getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public boolean getId() {
        return id;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
