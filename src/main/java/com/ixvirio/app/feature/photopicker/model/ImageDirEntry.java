package com.ixvirio.app.feature.photopicker.model;

/**
 * A folder of pictures found on the device.
 */
public class ImageDirEntry implements ImageDirModel {
    private String path;
    private String firstImagePath;
    private int imageSize;

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String getFirstImagePath() {
        return firstImagePath;
    }

    @Override
    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    @Override
    public int getImageSize() {
        return imageSize;
    }

    @Override
    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
    }
}
