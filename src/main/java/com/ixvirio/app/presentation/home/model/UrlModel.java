package com.ixvirio.app.presentation.home.model;

public class UrlModel {
    private int id;

    public int getId() {
        return id;
    }
}
