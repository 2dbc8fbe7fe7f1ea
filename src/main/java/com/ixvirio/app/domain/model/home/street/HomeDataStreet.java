package com.ixvirio.app.domain.model.home.street;

import com.ixvirio.app.domain.ImageInfo;

import java.util.List;

/**
 * A module of the home street: its titles, icon, link, kind, whether only couples see it, and its sub-modules.
 */
public class HomeDataStreet {

    private int id;
    private String moduleId;
    private String title;
    private String subTitle;
    private ImageInfo icon;
    private boolean coupleOnly;
    private String xeaUrl;
    private int itemType;
    private List<HomeDataStreet> subList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public ImageInfo getIcon() {
        return icon;
    }

    public void setIcon(ImageInfo icon) {
        this.icon = icon;
    }

    public boolean isCoupleOnly() {
        return coupleOnly;
    }

    public void setCoupleOnly(boolean coupleOnly) {
        this.coupleOnly = coupleOnly;
    }

    public String getXeaUrl() {
        return xeaUrl;
    }

    public void setXeaUrl(String xeaUrl) {
        this.xeaUrl = xeaUrl;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public List<HomeDataStreet> getSubList() {
        return subList;
    }

    public void setSubList(List<HomeDataStreet> subList) {
        this.subList = subList;
    }
}
