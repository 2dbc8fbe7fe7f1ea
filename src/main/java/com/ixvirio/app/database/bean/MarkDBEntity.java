package com.ixvirio.app.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A badge (red dot or count) of a module of the home screen: its id, module, style, value, whether it shows, its level and its sub-badges.
 */
@Entity
public class MarkDBEntity {

    @Id(autoincrement = true)
    private Long id;
    private String markId;
    private String moduleId;
    private int style;
    private String value;
    private boolean isShow;
    private int level;
    private String subIds;

    @Generated
    public MarkDBEntity(Long id, String markId, String moduleId, int style, String value, boolean isShow, int level, String subIds) {
        this.id = id;
        this.markId = markId;
        this.moduleId = moduleId;
        this.style = style;
        this.value = value;
        this.isShow = isShow;
        this.level = level;
        this.subIds = subIds;
    }

    @Generated
    public MarkDBEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMarkId() {
        return this.markId;
    }

    public void setMarkId(String markId) {
        this.markId = markId;
    }

    public String getModuleId() {
        return this.moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public int getStyle() {
        return this.style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean getIsShow() {
        return this.isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getSubIds() {
        return this.subIds;
    }

    public void setSubIds(String subIds) {
        this.subIds = subIds;
    }

}
