package com.ixvirio.app.presentation.home.model;

public class HomeGridModel {
    private int id;
    private String image;
    private String title;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
