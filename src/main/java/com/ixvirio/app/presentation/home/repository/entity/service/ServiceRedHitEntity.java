package com.ixvirio.app.presentation.home.repository.entity.service;

public class ServiceRedHitEntity {
    private String moduleId;
    private String value;

    public String getModuleId() {
        return moduleId;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
