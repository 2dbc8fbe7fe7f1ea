package com.ixvirio.app.presentation.home.model;

import java.util.List;

import com.ixvirio.app.common.model.ImageInfoModel;
import com.ixvirio.app.presentation.mark.model.MarkModel;

public class HomeStreetModel {
    private int type;
    private int itemType;
    private int id;
    private String xeaUrl;
    private String moduleId;
    private MarkModel mark;
    private ImageInfoModel icon;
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

    public ImageInfoModel getIcon() {
        return icon;
    }

    public void setIcon(ImageInfoModel icon) {
        this.icon = icon;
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
    private List<HomeStreetModel> subList;

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCoupleOnly(boolean coupleOnly) {
        this.coupleOnly = coupleOnly;
    }

    public void setXeaUrl(String xeaUrl) {
        this.xeaUrl = xeaUrl;
    }

    public void setSubList(List<HomeStreetModel> subList) {
        this.subList = subList;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
