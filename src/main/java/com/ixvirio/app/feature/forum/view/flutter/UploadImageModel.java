package com.ixvirio.app.feature.forum.view.flutter;

/**
 * An uploaded picture as returned to a Flutter page: the id the page gave it and its url. Gson
 * writes it as {"id": ..., "image": ...}.
 */
public class UploadImageModel {
    private String id;
    private String image;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
