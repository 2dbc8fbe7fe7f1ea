package com.ixvirio.app.presentation.mark.model;

import java.util.List;

public class MarkModel {
    private boolean id;
    private String moduleId;
    private int style;
    private boolean value;
    private boolean show;
    private List<MarkModel> subList;
    private boolean subIds;
    private boolean level;

    public boolean getId() {
        return id;
    }

    public String getModuleId() {
        return moduleId;
    }

    public int getStyle() {
        return style;
    }

    public boolean getValue() {
        return value;
    }

    public boolean isShow() {
        return show;
    }

    public List<MarkModel> getSubList() {
        return subList;
    }

    public boolean getSubIds() {
        return subIds;
    }

    public boolean getLevel() {
        return level;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setStyle(int style) {
        this.style = style;
    }
}
