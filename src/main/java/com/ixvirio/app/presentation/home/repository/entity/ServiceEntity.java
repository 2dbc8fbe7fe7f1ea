package com.ixvirio.app.presentation.home.repository.entity;

public class ServiceEntity {
    private RedHitEntity redHitEntity;
    private String moduleId;
    private boolean title;
    private String subTitle;
    private String iconUrl;
    private boolean jumpUrl;
    private String module;
    private String adData;
    private boolean id;

    public RedHitEntity getRedHitEntity() {
        return redHitEntity;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setRedHitEntity(RedHitEntity redHitEntity) {
        this.redHitEntity = redHitEntity;
    }

    public boolean getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public boolean getJumpUrl() {
        return jumpUrl;
    }

    public String getModule() {
        return module;
    }

    public String getAdData() {
        return adData;
    }

    public boolean getId() {
        return id;
    }

    public void setAdData(String adData) {
        this.adData = adData;
    }
}
