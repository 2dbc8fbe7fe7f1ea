package com.ixvirio.app.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * An in-app notification group: the module and group it belongs to, its title, text and icon, the unread count, its params and the time it changed.
 */
@Entity
public class InnerDBNotificationEntity {

    @Id(autoincrement = true)
    private Long id;
    private String groupId;
    private String moduleId;
    private String title;
    private String content;
    private String icon;
    private int count;
    private String params;
    private long updateAt;

    @Generated
    public InnerDBNotificationEntity(Long id, String groupId, String moduleId, String title, String content, String icon, int count, String params, long updateAt) {
        this.id = id;
        this.groupId = groupId;
        this.moduleId = moduleId;
        this.title = title;
        this.content = content;
        this.icon = icon;
        this.count = count;
        this.params = params;
        this.updateAt = updateAt;
    }

    @Generated
    public InnerDBNotificationEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getModuleId() {
        return this.moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getParams() {
        return this.params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public long getUpdateAt() {
        return this.updateAt;
    }

    public void setUpdateAt(long updateAt) {
        this.updateAt = updateAt;
    }

}
