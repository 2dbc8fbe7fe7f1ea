package com.ixvirio.app.presentation.face.model;

public class FaceCollectionModel {
    private boolean url;

    public boolean getUrl() {
        return url;
    }
}
