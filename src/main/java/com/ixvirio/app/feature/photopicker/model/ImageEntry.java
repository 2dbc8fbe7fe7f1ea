package com.ixvirio.app.feature.photopicker.model;

/**
 * A picture found on the device. Its url is the file's path as a file:// uri, which the picker
 * cuts back to the path (getImageEntriesByDir, the pick's callers).
 */
public class ImageEntry implements ImageModel {
    private final int id;
    private final String path;
    private final String url;
    private boolean selected;

    public ImageEntry(int id, String path, String filePath) {
        this.id = id;
        this.path = path;
        this.url = "file://" + filePath;
    }

    @Override
    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
