package com.ixvirio.app.presentation.mark.model;

import java.util.List;

public class MarkModel {
    private int id;
    private String moduleId;
    private int style;
    private String value;
    private boolean show;
    private List<MarkModel> subList;
    private String subIds;
    private int level;

    public int getId() {
        return id;
    }

    public String getModuleId() {
        return moduleId;
    }

    public int getStyle() {
        return style;
    }

    public String getValue() {
        return value;
    }

    public boolean isShow() {
        return show;
    }

    public List<MarkModel> getSubList() {
        return subList;
    }

    public String getSubIds() {
        return subIds;
    }

    public int getLevel() {
        return level;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setStyle(int style) {
        this.style = style;
    }
}
