package com.ixvirio.app.presentation.home.model;

public class InnerNotificationModel {
    private String title;
    private String content;
    private String module;
    private String group;
    private int count;
    private String params;
    private long updatedAt;
    private String icon;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getModule() {
        return module;
    }

    public String getGroup() {
        return group;
    }

    public int getCount() {
        return count;
    }

    public String getParams() {
        return params;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public String getIcon() {
        return icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
