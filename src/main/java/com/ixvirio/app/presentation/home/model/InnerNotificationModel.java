package com.ixvirio.app.presentation.home.model;

public class InnerNotificationModel {
    private String title;
    private String content;
    private String module;
    private String group;
    private int count;
    private String params;
    private String updatedAt;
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

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getIcon() {
        return icon;
    }
}
