package com.ixvirio.app.feature.photopreview.model.impl;

import com.ixvirio.app.feature.photopreview.model.PreviewData;

/**
 * A preview page made from a picture's uri alone; its size is unknown (0).
 */
public class BasePerviewData implements PreviewData {
    private String imageUri;
    private int width;
    private int height;

    @Override
    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }
}
