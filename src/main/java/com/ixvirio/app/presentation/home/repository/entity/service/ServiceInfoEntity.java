package com.ixvirio.app.presentation.home.repository.entity.service;

public class ServiceInfoEntity {
    private String moduleId;
    private ServiceRedHitEntity redHitInfo;
    private String iconUrl;
    private String title;
    private int id;
    private String jumpUrl;
    private String module;

    public String getModule() {
        return module;
    }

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

    public int getId() {
        return id;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
