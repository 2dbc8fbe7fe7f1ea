package com.ixvirio.app.data.entity.home.street;

import com.google.gson.annotations.SerializedName;
import com.ixvirio.app.data.entity.ImageInfoEntity;

import java.util.List;

/**
 * A module of the home street as the server sends it; couple_only is 1 when only couples see it.
 */
public class HomeStreetDataEntity {

    @SerializedName("id")
    private int id;
    @SerializedName("module_id")
    private String moduleId;
    @SerializedName("title")
    private String title;
    @SerializedName("sub_title")
    private String subTitle;
    @SerializedName("icon")
    private ImageInfoEntity icon;
    @SerializedName("couple_only")
    private int coupleOnly;
    @SerializedName("xea_url")
    private String xeaUrl;
    @SerializedName("item_type")
    private int itemType;
    @SerializedName("sub_list")
    private List<HomeStreetDataEntity> subList;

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

    public ImageInfoEntity getIcon() {
        return icon;
    }

    public void setIcon(ImageInfoEntity icon) {
        this.icon = icon;
    }

    public int isCoupleOnly() {
        return coupleOnly;
    }

    public void setCoupleOnly(int coupleOnly) {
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

    public List<HomeStreetDataEntity> getSubList() {
        return subList;
    }

    public void setSubList(List<HomeStreetDataEntity> subList) {
        this.subList = subList;
    }
}
