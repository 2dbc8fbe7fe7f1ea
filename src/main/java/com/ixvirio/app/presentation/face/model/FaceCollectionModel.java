package com.ixvirio.app.presentation.face.model;

public class FaceCollectionModel {
    private String url;

    public String getUrl() {
        return url;
    }
}
