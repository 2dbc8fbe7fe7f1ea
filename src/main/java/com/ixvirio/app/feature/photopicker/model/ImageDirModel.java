package com.ixvirio.app.feature.photopicker.model;

/**
 * A folder of pictures in the picker: its path, its newest picture (the cover) and its count.
 */
public interface ImageDirModel {
    String getPath();

    void setPath(String path);

    String getFirstImagePath();

    void setFirstImagePath(String firstImagePath);

    int getImageSize();

    void setImageSize(int imageSize);
}
