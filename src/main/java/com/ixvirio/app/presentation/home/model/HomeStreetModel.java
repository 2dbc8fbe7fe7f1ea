package com.ixvirio.app.presentation.home.model;

import com.ixvirio.app.presentation.mark.model.MarkModel;

public class HomeStreetModel {
    private int type;
    private int itemType;
    private int id;
    private String xeaUrl;
    private String moduleId;
    private MarkModel mark;
    private String icon;
    private String subTitle;
    private boolean coupleOnly;
    private String title;

    public void setType(int type) {
        this.type = type;
    }

    public int getItemType() {
        return itemType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getXeaUrl() {
        return xeaUrl;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setMark(MarkModel mark) {
        this.mark = mark;
    }

    public int getType() {
        return type;
    }

    public String getIcon() {
        return icon;
    }

    public MarkModel getMark() {
        return mark;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public boolean isCoupleOnly() {
        return coupleOnly;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }
}
