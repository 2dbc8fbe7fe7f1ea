package com.ixvirio.app.widget.imagepicker;

/**
 * A folder of pictures in the picker: its path, its first picture (shown for it) and how many
 * pictures it holds.
 */
public class ImageDirEntry {
    private String path;
    private String firstImagePath;
    private int imageSize;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    public int getImageSize() {
        return imageSize;
    }

    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
    }
}
