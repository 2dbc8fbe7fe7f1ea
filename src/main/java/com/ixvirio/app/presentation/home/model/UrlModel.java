package com.ixvirio.app.presentation.home.model;

public class UrlModel {
    private boolean id;

    public boolean getId() {
        return id;
    }
}
