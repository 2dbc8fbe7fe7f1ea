package com.ixvirio.app.data.entity;

/**
 * The state of one image upload: the file uploaded, the image it was made from, the progress (0 to 100) and, when done, what the image server answered.
 */
public class ImageResultEntity {

    private String imagePath;
    private String originPath;
    private int progress;
    private ImageEntity imageEntity;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getOriginPath() {
        return originPath;
    }

    public void setOriginPath(String originPath) {
        this.originPath = originPath;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public ImageEntity getImageEntity() {
        return imageEntity;
    }

    public void setImageEntity(ImageEntity imageEntity) {
        this.imageEntity = imageEntity;
    }
}
