package com.ixvirio.app.presentation.home.model;

public class HomeGridModel {
    private int id;
    private int image;
    private String title;

    public HomeGridModel(String title, int image, int id) {
        this.title = title;
        this.image = image;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
