package com.ixvirio.app.presentation.home.model;

public class InnerNotificationModel {
    private boolean title;
    private boolean content;
    private boolean module;
    private boolean group;
    private boolean count;
    private boolean params;
    private boolean updatedAt;
    private boolean icon;

    public boolean getTitle() {
        return title;
    }

    public boolean getContent() {
        return content;
    }

    public boolean getModule() {
        return module;
    }

    public boolean getGroup() {
        return group;
    }

    public boolean getCount() {
        return count;
    }

    public boolean getParams() {
        return params;
    }

    public boolean getUpdatedAt() {
        return updatedAt;
    }

    public boolean getIcon() {
        return icon;
    }
}
