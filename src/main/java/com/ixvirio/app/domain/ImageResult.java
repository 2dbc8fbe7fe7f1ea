package com.ixvirio.app.domain;

/**
 * The state of one image upload: the local path, the progress (0 to 100) and, when done, what the image server answered.
 */
public class ImageResult {

    private String imagePath;
    private int progress;
    private ImageModel imageModel;
    private String originImagePath;

    public String getOriginImagePath() {
        return originImagePath;
    }

    public void setOriginImagePath(String originImagePath) {
        this.originImagePath = originImagePath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public ImageModel getImageModel() {
        return imageModel;
    }

    public void setImageModel(ImageModel imageModel) {
        this.imageModel = imageModel;
    }
}
