package com.ixvirio.app.presentation.home.repository.entity;

public class RedHitEntity {
    private boolean moduleId;
    private int style;
    private boolean value;

    public boolean getModuleId() {
        return moduleId;
    }

    public int getStyle() {
        return style;
    }

    public boolean getValue() {
        return value;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

    public void setModuleId(boolean moduleId) {
        this.moduleId = moduleId;
    }
}
