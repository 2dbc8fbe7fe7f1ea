package com.ixvirio.app.presentation.home.repository.entity;

public class RedHitEntity {
    private String moduleId;
    private int style;
    private String value;

    public String getModuleId() {
        return moduleId;
    }

    public int getStyle() {
        return style;
    }

    public String getValue() {
        return value;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }
}
