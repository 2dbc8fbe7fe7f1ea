package com.ixvirio.app.presentation.home.repository.entity;

public class Entity_V1_Notice_Get {
    public String jump;
    public Image image;

    public static class Image {
        public String url;
    }
}
