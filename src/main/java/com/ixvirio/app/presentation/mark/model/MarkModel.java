package com.ixvirio.app.presentation.mark.model;

import java.util.List;

import java.util.List;

public class MarkModel {
    private String id;
    private String moduleId;
    private int style;
    private String value;
    private boolean show;
    private List<MarkModel> subList;
    private String subIds;
    private int level;

    public String getId() {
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

    public void setId(String id) {
        this.id = id;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setSubList(List<MarkModel> subList) {
        this.subList = subList;
    }

    public void setSubIds(String subIds) {
        this.subIds = subIds;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
