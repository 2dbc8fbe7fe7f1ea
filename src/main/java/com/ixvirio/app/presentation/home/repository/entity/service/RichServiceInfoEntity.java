package com.ixvirio.app.presentation.home.repository.entity.service;

import java.util.List;

public class RichServiceInfoEntity {
    private boolean moduleId;
    private ServiceRedHitEntity redHitInfo;
    private boolean iconUrl;
    private String title;
    private String detail;
    private boolean jumpUrl;
    private List<Object> module;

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

    public String getDetail() {
        return detail;
    }

    public boolean getJumpUrl() {
        return jumpUrl;
    }

    public List<Object> getModule() {
        return module;
    }
}
