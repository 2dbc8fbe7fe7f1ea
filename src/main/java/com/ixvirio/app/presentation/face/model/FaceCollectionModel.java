package com.ixvirio.app.presentation.face.model;

/**
 * One collected face (sticker) of the user: its image address.
 */
public class FaceCollectionModel {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
