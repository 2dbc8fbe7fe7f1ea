package com.ixvirio.app.domain.model.theme;

import java.util.ArrayList;

/**
 * A skin (theme) of the app: its text, pictures and package url, where its package is kept, whether it is on the device or in use, and its download progress.
 */
public class Theme {

    private long id;
    private String title;
    private String description;
    private String cover;
    private long capture;
    private ArrayList<String> images;
    private String url;
    private String savePath;
    private boolean available;
    private boolean using;
    private long progress;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public long getCapture() {
        return capture;
    }

    public void setCapture(long capture) {
        this.capture = capture;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean isUsing() {
        return using;
    }

    public void setUsing(boolean using) {
        this.using = using;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }
}
