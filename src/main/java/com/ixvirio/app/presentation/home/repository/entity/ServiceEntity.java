package com.ixvirio.app.presentation.home.repository.entity;

import com.meishu.sdk.core.ad.recycler.RecyclerAdData;

public class ServiceEntity {
    private RedHitEntity redHitEntity;
    private String moduleId;
    private String title;
    private String subTitle;
    private String iconUrl;
    private String jumpUrl;
    private String module;
    private RecyclerAdData adData;
    private int id;

    public RedHitEntity getRedHitEntity() {
        return redHitEntity;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setRedHitEntity(RedHitEntity redHitEntity) {
        this.redHitEntity = redHitEntity;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getModule() {
        return module;
    }

    public RecyclerAdData getAdData() {
        return adData;
    }

    public int getId() {
        return id;
    }

    public void setAdData(RecyclerAdData adData) {
        this.adData = adData;
    }
}
