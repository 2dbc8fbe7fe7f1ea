package com.ixvirio.app.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A module (tool) of the home screen: its ids and parent, its title, icon and link, its type and whether only couples see it.
 */
@Entity
public class ModuleEntity {

    @Id(autoincrement = true)
    private Long pkId;
    private int id;
    private String moduleId;
    private String parentId;
    private String subIds;
    private String title;
    private String subTitle;
    private String iconUrl;
    private Integer iconWidth;
    private Integer iconHeight;
    private String xeaUrl;
    private int itemType;
    private String type;
    private int coupleOnly;

    @Generated
    public ModuleEntity(Long pkId, int id, String moduleId, String parentId, String subIds, String title, String subTitle, String iconUrl, Integer iconWidth, Integer iconHeight, String xeaUrl, int itemType, String type, int coupleOnly) {
        this.pkId = pkId;
        this.id = id;
        this.moduleId = moduleId;
        this.parentId = parentId;
        this.subIds = subIds;
        this.title = title;
        this.subTitle = subTitle;
        this.iconUrl = iconUrl;
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
        this.xeaUrl = xeaUrl;
        this.itemType = itemType;
        this.type = type;
        this.coupleOnly = coupleOnly;
    }

    @Generated
    public ModuleEntity() {
    }

    public Long getPkId() {
        return this.pkId;
    }

    public void setPkId(Long pkId) {
        this.pkId = pkId;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getModuleId() {
        return this.moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getParentId() {
        return this.parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getSubIds() {
        return this.subIds;
    }

    public void setSubIds(String subIds) {
        this.subIds = subIds;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return this.subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public Integer getIconWidth() {
        return this.iconWidth;
    }

    public void setIconWidth(Integer iconWidth) {
        this.iconWidth = iconWidth;
    }

    public Integer getIconHeight() {
        return this.iconHeight;
    }

    public void setIconHeight(Integer iconHeight) {
        this.iconHeight = iconHeight;
    }

    public String getXeaUrl() {
        return this.xeaUrl;
    }

    public void setXeaUrl(String xeaUrl) {
        this.xeaUrl = xeaUrl;
    }

    public int getItemType() {
        return this.itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCoupleOnly() {
        return this.coupleOnly;
    }

    public void setCoupleOnly(int coupleOnly) {
        this.coupleOnly = coupleOnly;
    }

}
